/*
 * Loads the stored menstrual record each time the screen resumes and passes it to the two
 * fragments. onCreate adds the cycle and calendar fragments on a fresh start only, and commits
 * them at once. That way both exist by the time onResume looks them up by container id. onResume
 * reads the record through MenstrualSettingsActivity.load and shows the empty view when it is
 * null. It then hands the record, null or not, to both fragments. Tapping the empty view or the
 * toolbar menu item opens the settings screen.
 */
package com.ralverel.simple.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.appcompat.widget.Toolbar
import com.ralverel.simple.R
import com.ralverel.simple.fragment.MenstrualCalendarFragment
import com.ralverel.simple.fragment.MenstrualCycleFragment

/** Shows the saved menstrual record as the cycle ring and the month calendar. */
class MenstrualRecordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menstrual_record)
        val toolbar = ActivityCompat.requireViewById<Toolbar>(this, R.id.menstrual_toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        // After a restore the fragment manager re-creates the fragments itself; adding them again
        // would put a second pair in each container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.menstrual_cycle_container, MenstrualCycleFragment.newInstance())
                .add(R.id.menstrual_calendar_container, MenstrualCalendarFragment.newInstance())
                .commitNow()
        }
        ActivityCompat.requireViewById<View>(this, R.id.menstrual_empty).setOnClickListener { openSettings() }
    }

    override fun onResume() {
        super.onResume()
        val record = MenstrualSettingsActivity.load(this)
        // A null record, whether nothing is saved or the stored JSON can't be read, shows the
        // empty view; the fragments still receive the null.
        ActivityCompat.requireViewById<View>(this, R.id.menstrual_empty).visibility = if (record == null) View.VISIBLE else View.GONE
        (supportFragmentManager.findFragmentById(R.id.menstrual_cycle_container) as MenstrualCycleFragment).updateUI(record)
        (supportFragmentManager.findFragmentById(R.id.menstrual_calendar_container) as MenstrualCalendarFragment).updateUI(record)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 0 is the id onOptionsItemSelected matches to open settings.
        menu.add(0, 0, 0, "设置").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 0) openSettings()
        return super.onOptionsItemSelected(item)
    }

    private fun openSettings() = startActivity(Intent(this, MenstrualSettingsActivity::class.java))
}
