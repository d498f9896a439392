/*
 * Tests the period-tracking screens: a record saved from the settings screen must drive the cycle
 * status text and the coloured indicators of the month grid. colourOf finds a day's cell by paging
 * the month header and computing its grid index, so colours can be read for any later day. The
 * second test hands a record to both fragments before they have views, and checks that it is drawn
 * once they are added.
 */
package com.ralverel.simple.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralverel.simple.R;
import com.ralverel.simple.entity.MenstrualRecord;
import com.ralverel.simple.fragment.MenstrualCalendarFragment;
import com.ralverel.simple.fragment.MenstrualCycleFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenstrualTest {

    /** The indicator colour of a day in the month grid, paging months forward as needed. */
    private static int colourOf(MenstrualRecordActivity a, Calendar day) {
        TextView month = a.findViewById(R.id.tv_current_month);
        String wanted = new SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(day.getTime());
        while (!month.getText().toString().equals(wanted)) a.findViewById(R.id.btn_next_month).performClick();
        GridView grid = a.findViewById(R.id.gv_calendar);
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The grid has one leading cell per weekday before the 1st, counted from Sunday as
        // DAY_OF_WEEK 1. For example, a month starting on Wednesday (4) has 3 blanks, so its 10th
        // sits at 3 + 9 = 12.
        int position = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        View cell = grid.getAdapter().getView(position, null, grid);
        // The day number in the computed cell checks the index formula before its colour is
        // trusted.
        assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), ((TextView) cell.findViewById(R.id.tv_day)).getText().toString());
        // The indicator background is read as a ColorDrawable; a colour of 0 means the day belongs
        // to no window.
        return ((ColorDrawable) cell.findViewById(R.id.view_indicator).getBackground()).getColor();
    }

    private static Calendar daysFromToday(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, n);
        return c;
    }

    @Test
    public void settingsRecordDrivesTheCycleAndTheMonthGrid() {
        ActivityController<MenstrualRecordActivity> c = Robolectric.buildActivity(MenstrualRecordActivity.class).setup();
        MenstrualRecordActivity a = c.get();
        // Before any record is saved, the empty-state view is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.menstrual_empty).getVisibility());

        MenstrualSettingsActivity s = Robolectric.buildActivity(MenstrualSettingsActivity.class).setup().get();
        s.findViewById(R.id.menstrual_start_date).performClick();
        // A start of yesterday makes today day 2 of the period, which is what the status
        // assertions expect.
        Calendar start = daysFromToday(-1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) s.findViewById(R.id.menstrual_cycle_length)).setText("");
        s.findViewById(R.id.menstrual_save).performClick();
        // A blank cycle length is refused with a toast naming the 21–60 range, and the screen
        // stays open.
        assertEquals("请输入有效的周期天数（21-60）", ShadowToast.getTextOfLatestToast());
        ((EditText) s.findViewById(R.id.menstrual_cycle_length)).setText("28");
        s.findViewById(R.id.menstrual_save).performClick();
        assertTrue(s.isFinishing());

        // The record screen rereads the saved record on resume; without it the empty view would
        // stay visible.
        c.pause().resume();
        assertEquals(View.GONE, a.findViewById(R.id.menstrual_empty).getVisibility());
        assertEquals("月经期第 2 天", ((TextView) a.findViewById(R.id.tv_current_status)).getText().toString());
        assertEquals("第 2 天", ((TextView) a.findViewById(R.id.tv_day_index)).getText().toString());
        // period: start .. start+4; ovulation: start+9 .. start+18 (14 days before the next period, -5/+4); the rest is safe
        assertEquals(ContextCompat.getColor(a, R.color.pink_500), colourOf(a, daysFromToday(3)));
        assertEquals(ContextCompat.getColor(a, R.color.green_500), colourOf(a, daysFromToday(4)));
        // Today + 17 is start + 18, the last ovulation day, so blue.
        assertEquals(ContextCompat.getColor(a, R.color.blue_500), colourOf(a, daysFromToday(17)));
        // the same record with its windows ending at the midnight that begins their last day
        MenstrualRecord r = MenstrualSettingsActivity.Companion.load(a);
        ((MenstrualCalendarFragment) a.getSupportFragmentManager().findFragmentById(R.id.menstrual_calendar_container)).updateUI(new MenstrualRecord(
                r.getStartDate(), 5, 28, r.getOvulationStartDate(), r.getOvulationEndDate() + 1 - MenstrualRecord.DAY,
                r.getSafePeriodStartDate(), r.getSafePeriodEndDate() + 1 - MenstrualRecord.DAY));
        // An end stored as a day's last millisecond, plus 1 and minus DAY, falls on that day's
        // midnight. start + 18 must still be blue, so a window whose end sits exactly at a
        // midnight still covers that day.
        assertEquals(ContextCompat.getColor(a, R.color.blue_500), colourOf(a, daysFromToday(17)));
        // Start + 19 falls after the shortened ovulation window, so it is in the safe window and
        // green.
        assertEquals(ContextCompat.getColor(a, R.color.green_500), colourOf(a, daysFromToday(18)));
        // Start + 28 is where the next cycle would begin, outside every window of this one record,
        // so it has no colour.
        assertEquals(0, colourOf(a, daysFromToday(27)));
    }

    @Test
    public void aRecordHandedOverBeforeTheViewExistsIsDrawn() {
        MenstrualRecordActivity a = Robolectric.buildActivity(MenstrualRecordActivity.class).setup().get();
        Calendar start = daysFromToday(-9);
        // Starting at midnight keeps the whole-day arithmetic exact against today's date.
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        MenstrualCycleFragment f = MenstrualCycleFragment.Companion.newInstance();
        // updateUI runs before the fragment has a view, so the record must be kept and applied
        // when the view is created.
        f.updateUI(MenstrualRecord.Companion.create(start.getTimeInMillis(), 5, 28));
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertEquals("第 10 天", ((TextView) f.requireView().findViewById(R.id.tv_day_index)).getText().toString());
        // Today is start + 9, the first ovulation day; the next period at start + 28 is 19 days
        // away.
        assertEquals("排卵期，距下次月经还有 19 天", ((TextView) f.requireView().findViewById(R.id.tv_current_status)).getText().toString());
        MenstrualCalendarFragment calendar = MenstrualCalendarFragment.Companion.newInstance();
        calendar.updateUI(MenstrualRecord.Companion.create(start.getTimeInMillis(), 5, 28));
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();
        // The calendar fragment opens on the current month whatever the record's start date.
        assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(Calendar.getInstance().getTime()),
                ((TextView) calendar.requireView().findViewById(R.id.tv_current_month)).getText().toString());
    }
}
