/*
 * Covers adding and editing a habit through the check-in list and the add/edit screen, checking
 * the result in the stored JSON rather than only on screen. Habits live as a Gson array under one
 * key in the "habit_checkin" preferences. The list rereads them after pause and resume, and an
 * edit is started with the habit's id as an extra. The test therefore holds the list, the editor
 * and the storage format to one shared shape.
 */
package com.ralverel.simple.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.ralverel.simple.R;
import com.ralverel.simple.entity.Habit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HabitTest {

    private static Habit[] saved() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("habit_checkin", Context.MODE_PRIVATE);
        // The "[]" default makes the array empty rather than null before anything is saved, so the
        // length check before the first save works.
        return new Gson().fromJson(prefs.getString("habits", "[]"), Habit[].class);
    }

    @Test
    public void addAndEditAHabitListedByHabitCheckIn() {
        ActivityController<HabitCheckInActivity> listing = Robolectric.buildActivity(HabitCheckInActivity.class).setup();
        listing.get().findViewById(R.id.habit_add).performClick();
        Intent addIntent = shadowOf(listing.get()).getNextStartedActivity();
        AddHabitActivity add = Robolectric.buildActivity(AddHabitActivity.class, addIntent).setup().get();
        add.binding.btnSave.performClick();
        assertEquals("请输入习惯名称", ShadowToast.getTextOfLatestToast());
        // A nameless habit is refused with a toast and must write nothing.
        assertEquals(0, saved().length);

        add.binding.etHabitName.setText("跑步");
        add.binding.switchHasGoal.setChecked(true);
        add.binding.etDailyAmount.setText("3");
        // Picking the km unit must store the unit as the Chinese word for kilometre; the daily
        // amount is stored as a double.
        add.binding.tvUnitKm.performClick();
        add.binding.btnSave.performClick();
        assertTrue(add.isFinishing());
        Habit habit = saved()[0];
        assertEquals("跑步", habit.getName());
        assertEquals("公里", habit.getUnit());
        assertEquals(3.0, habit.getDailyAmount(), 0);

        // Pausing and resuming the list makes it show the habit saved by the other activity, so
        // the reload has to happen on the way back to the foreground.
        listing.pause().resume();
        ListView list = listing.get().findViewById(R.id.habit_list);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().contains("跑步"));
        shadowOf(list).performItemClick(0);
        Intent editIntent = shadowOf(listing.get()).getNextStartedActivity();
        // The edit intent carries the stored id under HABIT_ID; the 0 default would signal a
        // missing extra.
        assertEquals(habit.getId(), editIntent.getLongExtra("HABIT_ID", 0));

        AddHabitActivity edit = Robolectric.buildActivity(AddHabitActivity.class, editIntent).setup().get();
        assertEquals("跑步", edit.binding.etHabitName.getText().toString());
        // The amount comes back as "3.0" because the stored double is written into the field as
        // text.
        assertEquals("3.0", edit.binding.etDailyAmount.getText().toString());
        edit.binding.etHabitName.setText("晨跑");
        edit.binding.btnSave.performClick();
        assertEquals(1, saved().length);
        assertEquals("晨跑", saved()[0].getName());
        // The edit must replace the entry with the same id rather than append one, so the count
        // stays 1.
        assertEquals(habit.getId(), saved()[0].getId());
        // The update time may be equal when both saves fall in the same millisecond, so only a
        // decrease is rejected.
        assertFalse(saved()[0].getUpdateTime() < habit.getUpdateTime());
    }
}
