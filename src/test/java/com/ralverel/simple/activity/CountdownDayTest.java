/*
 * Drives the countdown-day list and its add/edit screen through a full add, edit and delete cycle.
 * Each change is a real start-for-result round trip: the list launches the editor, the editor is
 * filled and saved by fill, and the result is fed back with receiveResult. The list's tabs are
 * ViewPager pages, and each tab's titles are read from the RecyclerView in that page's fragment.
 * The same data must survive an activity recreate and a fresh activity instance, so it is stored
 * outside any single activity.
 */
package com.ralverel.simple.activity;

import static com.garrodex.wkDownloader.ScreenTesting.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.simple.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CountdownDayTest {

    /** Fills the add/edit screen started by request and returns its result. */
    private static Intent fill(Intent request, String title, int typeId, int daysFromToday) {
        AddEditCountdownDayActivity e = Robolectric.buildActivity(AddEditCountdownDayActivity.class, request).setup().get();
        ((EditText) e.findViewById(R.id.countdown_edit_title)).setText(title);
        e.findViewById(typeId).performClick();
        e.findViewById(R.id.countdown_edit_date).performClick();
        // Calendar.add with a negative count moves backwards and carries over month and year
        // edges, so -3 gives the date three days ago.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, daysFromToday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the dialog's button posted, so the chosen date is in place before
        // save reads the form.
        shadowOf(Looper.getMainLooper()).idle();
        e.findViewById(R.id.countdown_edit_save).performClick();
        // A save that is refused would leave the result code unset, so this assert catches a form
        // the editor rejects.
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        return shadowOf(e).getResultIntent();
    }

    private static void add(CountdownDayActivity a, String title, int typeId, int days) {
        a.binding.fabAdd.performClick();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // 1001 is the request code the list uses for a new day; an edit request is told apart by
        // its extras, not by this code.
        assertEquals(1001, request.requestCode);
        // The editor's result intent goes back to the list as if the editor had returned, so the
        // list's own result handling adds or replaces the day.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, fill(request.intent, title, typeId, days));
    }

    private static RecyclerView list(CountdownDayActivity a, int tab) {
        // smoothScroll false switches tabs at once, and idling lets the pager attach the page's
        // fragment before it is looked up.
        a.binding.viewPager.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        // "f" plus the position matches the tag FragmentStateAdapter gives its page fragments when
        // item ids are left as positions; a tab that was never shown has no fragment, and
        // requireView would throw.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return f.requireView().findViewById(R.id.rv_countdown_days);
    }

    private static List<String> titles(CountdownDayActivity a, int tab) {
        RecyclerView rv = list(a, tab);
        List<String> out = new ArrayList<>();
        // Only rows the RecyclerView has laid out can be read by row, so every index up to the
        // adapter's item count is expected to be on screen.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(rv, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    @Test
    public void addEditDeleteInTabsKeptAcrossRecreateAndRestart() {
        ActivityController<CountdownDayActivity> c = Robolectric.buildActivity(CountdownDayActivity.class).setup();
        CountdownDayActivity a = c.get();
        // Offsets 10, -3 and 0 give one upcoming day, one expired day and today, each with a
        // different type, so both the sort and the per-type tabs are exercised.
        add(a, "旅行", R.id.countdown_type_love, 10);
        add(a, "毕业", R.id.countdown_type_family, -3);
        add(a, "聚会", R.id.countdown_type_friend, 0);
        // upcoming first, nearest first; expired last
        assertEquals(Arrays.asList("聚会", "旅行", "毕业"), titles(a, 0));
        // Tab 2 shows only the love-type day and tab 3 only the friend-type day, as the later
        // assert on tab 3 confirms.
        assertEquals(Arrays.asList("旅行"), titles(a, 2));

        // edit: a tap hands the day and its position in the full list to the edit screen
        row(list(a, 0), 1).performClick();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // The tapped row is sorted row 1, but it was the first day added, so the extra is its
        // storage index 0; an edit must replace that entry rather than the one at the row index.
        assertEquals(0, request.intent.getIntExtra("position", -1));
        // At 20 days the edited day still sits between today and the expired day, so only its
        // title changes in the sorted order.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, fill(request.intent, "出国旅行", R.id.countdown_type_love, 20));
        assertEquals(Arrays.asList("聚会", "出国旅行", "毕业"), titles(a, 0));

        // delete: long press and confirm
        row(list(a, 0), 2).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete confirmation's work has to run on the main looper before the list is read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("聚会", "出国旅行"), titles(a, 0));

        // recreate rebuilds the activity as a configuration change would; the list must come back
        // from stored data or saved state.
        c.recreate();
        assertEquals(Arrays.asList("聚会", "出国旅行"), titles(c.get(), 0));
        assertEquals(Arrays.asList("聚会"), titles(c.get(), 3));

        // A separate activity instance starts without saved state, so the two days it shows must
        // come from persistent storage.
        CountdownDayActivity restarted = Robolectric.buildActivity(CountdownDayActivity.class).setup().get();
        assertEquals(Arrays.asList("聚会", "出国旅行"), titles(restarted, 0));
        // a visit to every tab drops the first tab's page; a day added after that still shows there
        for (int tab = 0; tab < 4; tab++) list(restarted, tab);
        // A 5-day offset sorts after today (0) and before the 20-day trip, which places it in the
        // middle of tab 0.
        add(restarted, "生日", R.id.countdown_type_family, 5);
        assertEquals(Arrays.asList("聚会", "生日", "出国旅行"), titles(restarted, 0));
    }
}
