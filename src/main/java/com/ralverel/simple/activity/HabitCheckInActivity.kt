/*
 * Lists the habits stored as a JSON array in AddHabitActivity's shared preferences and reloads
 * them on every resume, so changes made in AddHabitActivity show on return. A tap maps the row
 * position to the habit in the same order and passes its id as HABIT_ID. The add button starts
 * AddHabitActivity with no extra.
 */
package com.ralverel.simple.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.appcompat.widget.Toolbar
import com.ralverel.simple.R
import com.ralverel.simple.entity.Habit
import com.ralverel.simple.utils.GsonUtils

/** Lists the saved habits; a tap edits one in AddHabitActivity, the button adds one. */
class HabitCheckInActivity : AppCompatActivity() {

    /**
     * Kept in row order, so a clicked row's position indexes the habit that row shows.
     */
    private var habits: List<Habit> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_habit_check_in)
        ActivityCompat.requireViewById<Toolbar>(this, R.id.habit_toolbar).setNavigationOnClickListener { finish() }
        ActivityCompat.requireViewById<View>(this, R.id.habit_add).setOnClickListener {
            startActivity(Intent(this, AddHabitActivity::class.java))
        }
        ActivityCompat.requireViewById<ListView>(this, R.id.habit_list).setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, AddHabitActivity::class.java).putExtra("HABIT_ID", habits[position].id))
        }
    }

    override fun onResume() {
        super.onResume()
        val json = getSharedPreferences(AddHabitActivity.PREFS_NAME, MODE_PRIVATE).getString(AddHabitActivity.KEY_HABITS, "[]")
        // A missing key reads as "[]", and JSON that cannot be parsed or parses to null leaves the
        // list empty instead of failing.
        habits = try {
            GsonUtils.gson.fromJson(json, Array<Habit>::class.java)?.toList() ?: emptyList()
        } catch (_: Exception) { emptyList() }
        // With dailyAmount 2 and unit km a row's second line ends in " · 每次 2 km"; the unit 自定义 is
        // replaced by customUnit.
        val rows = habits.map { h ->
            val goal = if (h.hasGoal) " · 每次 ${h.dailyAmount} ${if (h.unit == "自定义") h.customUnit else h.unit}" else ""
            "${h.icon} ${h.name}\n${h.frequency}$goal"
        }
        ActivityCompat.requireViewById<ListView>(this, R.id.habit_list).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
        // The empty-state text shows only when no habit was loaded.
        ActivityCompat.requireViewById<TextView>(this, R.id.habit_empty).visibility = if (habits.isEmpty()) View.VISIBLE else View.GONE
    }
}
