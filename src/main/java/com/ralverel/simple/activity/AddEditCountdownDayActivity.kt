/*
 * Shows a form for a countdown day's title, type and target date, prefilled when an existing day
 * arrives in the intent. On save it returns a new CountdownDay as the activity result. The saved
 * date is read from target, the same Calendar that is handed to DateButtonUtils.bind. The position
 * extra is passed back unchanged, or as -1 when it is absent.
 */
package com.ralverel.simple.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.appcompat.widget.Toolbar
import com.ralverel.simple.R
import com.ralverel.simple.entity.CountdownDay
import com.ralverel.simple.utils.DateButtonUtils
import java.util.Calendar

/**
 * Adds a countdown day, or edits the one in extra "countdown_day" (at "position" of the full list),
 * and hands it back to CountdownDayActivity with the same extras.
 */
class AddEditCountdownDayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_edit_countdown_day)
        val toolbar = ActivityCompat.requireViewById<Toolbar>(this, R.id.countdown_edit_toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        val titleEdit = ActivityCompat.requireViewById<EditText>(this, R.id.countdown_edit_title)
        val typeGroup = ActivityCompat.requireViewById<RadioGroup>(this, R.id.countdown_edit_type)
        val target = Calendar.getInstance()

        @Suppress("DEPRECATION")
        val old = intent.getParcelableExtra<CountdownDay>(CountdownDayActivity.EXTRA_COUNTDOWN_DAY)
        if (old != null) {
            toolbar.title = "编辑纪念日"
            titleEdit.setText(old.title)
            for (i in 0 until typeGroup.childCount) {
                val button = typeGroup.getChildAt(i) as RadioButton
                // Matches the saved type against each radio button's label; if no label matches,
                // this loop checks no button.
                if (button.text == old.type) button.isChecked = true
            }
            target.timeInMillis = old.targetDate
        }
        DateButtonUtils.bind(ActivityCompat.requireViewById(this, R.id.countdown_edit_date), target, "目标日期：")
        ActivityCompat.requireViewById<Button>(this, R.id.countdown_edit_save).setOnClickListener {
            val title = titleEdit.text.toString().trim()
            if (title.isEmpty()) {
                Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Needs a checked radio button, because its label is what gets saved as the type.
            val type = ActivityCompat.requireViewById<RadioButton>(this, typeGroup.checkedRadioButtonId).text.toString()
            val now = System.currentTimeMillis()
            // An edit keeps the old id and creation time. A new day uses the same current
            // milliseconds for both, so its id equals its createTime.
            val day = CountdownDay(old?.id ?: now, title, type, target.timeInMillis, old?.createTime ?: now)
            setResult(RESULT_OK, Intent()
                .putExtra(CountdownDayActivity.EXTRA_COUNTDOWN_DAY, day)
                .putExtra(CountdownDayActivity.EXTRA_POSITION, intent.getIntExtra(CountdownDayActivity.EXTRA_POSITION, -1)))
            finish()
        }
    }
}
