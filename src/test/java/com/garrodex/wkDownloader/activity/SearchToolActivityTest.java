/*
 * Robolectric tests for finding a tool by name. The first test opens a tool from
 * DocumentToolActivity's list, then follows the toolbar's intent into SearchToolActivity. There,
 * typing "BASE" narrows the list to one row, and that row opens Base64Activity. The second test
 * installs ThreadedFilter so filtering runs on Android's worker thread. It checks that the list
 * keeps all its rows until the result is published on the main looper. names() reads the name
 * label of every row in adapter order, and both tests use it to compare lists.
 */
package com.garrodex.wkDownloader.activity;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static com.garrodex.wkDownloader.ScreenTesting.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.R;
import com.ralverel.simple.activity.Base64Activity;
import com.ralverel.simple.activity.MorseActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@RunWith(RobolectricTestRunner.class)
public class SearchToolActivityTest {

    @Test
    public void categoryStartsTheSearchWhichNarrowsTheCatalogueAndOpensTheTool() throws Exception {
        DocumentToolActivity category = Robolectric.buildActivity(DocumentToolActivity.class).setup().get();
        RecyclerView tools = category.findViewById(R.id.rv1);
        // The row is found by its label, so the test does not depend on where the tool sits in the
        // catalogue.
        row(tools, names(tools).indexOf("摩斯电码")).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call below gets the
        // toolbar's intent and not this one.
        assertEquals(MorseActivity.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());

        category.findViewById(R.id.toolbar).performClick();
        Intent search = shadowOf(category).getNextStartedActivity();
        // The search screen is built from the toolbar's own intent, so any extras it carries reach
        // the screen as they would on a device.
        SearchToolActivity screen = Robolectric.buildActivity(SearchToolActivity.class, search).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        ((EditText) screen.findViewById(R.id.edittext1)).setText("BASE");
        // Filtering finishes later than setText, so the count is polled. A match for the
        // upper-case "BASE" in "Base64加解密" shows the match ignores case.
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Base64加解密"), names(rv));
        row(rv, 0).findViewById(R.id.name).performClick();
        assertEquals(Base64Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Android's own Filter, on its worker thread (Robolectric's filters on the calling thread). */
    @Implements(Filter.class)
    public static class ThreadedFilter {
        /**
         * Robolectric fills this with the Filter being shadowed, so the real method can be called
         * on it.
         */
        @RealObject Filter real;

        @Implementation
        protected void filter(CharSequence constraint, Filter.FilterListener listener) {
            // The @Direct reflector calls Filter's own filter code and skips this shadow. That
            // code does its work on a separate thread and posts the result back through the main
            // looper.
            reflector(Original.class, real).filter(constraint, listener);
        }

        @ForType(Filter.class)
        interface Original {
            @Direct
            void filter(CharSequence constraint, Filter.FilterListener listener);
        }
    }

    @Test
    @Config(shadows = ThreadedFilter.class)
    public void theListKeepsItsRowsUntilTheFilterResultIsPublished() throws Exception {
        SearchToolActivity screen = Robolectric.buildActivity(SearchToolActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        int all = rv.getAdapter().getItemCount();
        ((EditText) screen.findViewById(R.id.edittext1)).setText("BASE");
        Thread.sleep(500); // the filter thread is done; its result waits for the main looper
        // The count is unchanged, which proves the adapter does not clear its rows before
        // publishResults runs.
        assertEquals(all, rv.getAdapter().getItemCount());
        // Letting the looper run publishes the result and leaves the single matching row.
        await(() -> rv.getAdapter().getItemCount() == 1);
    }

    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(((TextView) row(rv, i).findViewById(R.id.name)).getText().toString());
        return out;
    }
}
