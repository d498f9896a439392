/*
 * Edits the single menstrual record and stores it as JSON in private shared preferences; load
 * reads it back for other screens. onCreate fills the form from the stored record, or from today
 * with 5 days and a 28-day cycle. It binds the start-date button to the same Calendar that the
 * save handler later reads. Save checks both numbers and resets the start to midnight. It then
 * builds the record with MenstrualRecord.create, writes it and closes the screen.
 */
package com.ralverel.simple.activity

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.appcompat.widget.Toolbar
import com.ralverel.simple.R
import com.ralverel.simple.entity.MenstrualRecord
import com.ralverel.simple.utils.DateButtonUtils
import com.ralverel.simple.utils.GsonUtils
import java.util.Calendar

/** Sets the current period (first day, length, cycle) that MenstrualRecordActivity shows. */
class MenstrualSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menstrual_settings)
        ActivityCompat.requireViewById<Toolbar>(this, R.id.menstrual_settings_toolbar).setNavigationOnClickListener { finish() }
        val durationEdit = ActivityCompat.requireViewById<EditText>(this, R.id.menstrual_duration)
        val cycleEdit = ActivityCompat.requireViewById<EditText>(this, R.id.menstrual_cycle_length)
        val old = load(this)
        // Starts at the current moment; the time of day is cleared only when saving.
        val start = Calendar.getInstance()
        if (old != null) start.timeInMillis = old.startDate
        // 5 and 28 fill the fields only when no record has been saved yet.
        durationEdit.setText((old?.duration ?: 5).toString())
        cycleEdit.setText((old?.cycleLength ?: 28).toString())
        DateButtonUtils.bind(ActivityCompat.requireViewById(this, R.id.menstrual_start_date), start, "经期开始：")
        ActivityCompat.requireViewById<Button>(this, R.id.menstrual_save).setOnClickListener {
            // toIntOrNull turns empty or non-numeric text into null, which the checks below reject
            // with the same message as an out-of-range value.
            val duration = durationEdit.text.toString().toIntOrNull()
            val cycle = cycleEdit.text.toString().toIntOrNull()
            when {
                // Duration is checked first, so when both fields are wrong only the duration
                // message shows; 0 or 16 fails, while 1 and 15 pass.
                duration == null || duration !in 1..15 -> toast("请输入有效的经期天数（1-15）")
                cycle == null || cycle !in 21..60 -> toast("请输入有效的周期天数（21-60）")
                else -> {
                    // Clearing the hour through the millisecond makes startDate the local midnight
                    // of the chosen day; 14:35 on that day becomes 00:00.
                    start.set(Calendar.HOUR_OF_DAY, 0); start.set(Calendar.MINUTE, 0)
                    start.set(Calendar.SECOND, 0); start.set(Calendar.MILLISECOND, 0)
                    val record = MenstrualRecord.create(start.timeInMillis, duration, cycle)
                    getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit()
                        .putString(KEY_RECORD, GsonUtils.toJson(record)).apply()
                    toast("保存成功")
                    finish()
                }
            }
        }
    }

    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    companion object {
        private const val PREFS_NAME = "menstrual_record"
        private const val KEY_RECORD = "record"

        /** The saved record, or null before the first save. */
        fun load(context: Context): MenstrualRecord? = try {
            // Returns null both when nothing is stored and when parsing throws; Gson gives null
            // for a null string.
            GsonUtils.gson.fromJson(
                context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString(KEY_RECORD, null),
                MenstrualRecord::class.java
            )
        } catch (_: Exception) { null }
    }
}
