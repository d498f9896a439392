/*
 * Tests two hero screens against the server's replies. On SgameInfoActivity, a list of 20 heroes
 * opens BrowserActivity with the hero's picture URL in the "网址" extra. On SgameActivity, a type
 * list rv of 7 filters the hero list rv1, and tapping a hero passes its large skin picture the
 * same way.
 */
package com.garrodex.wkDownloader.activity;

import static com.garrodex.wkDownloader.ScreenTesting.await;
import static com.garrodex.wkDownloader.ScreenTesting.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.model.ImagTextModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeroesTest {

    @Test
    public void heroListTapOpensTheHeroPicture() throws Exception {
        SgameInfoActivity activity = Robolectric.buildActivity(SgameInfoActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The adapter is only set once the reply arrives, so the wait is for it to exist at all.
        await(() -> rv.getAdapter() != null);
        assertEquals(20, rv.getAdapter().getItemCount());

        row(rv, 2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        // Row 2 is hero 107, the same hero the gallery test finds first among 战士, and here it
        // opens its heropicdetail picture.
        assertEquals("https://game.gtimg.cn/images/yxzj/m/m201706/images/heropicdetail/107.jpg", next.getStringExtra("网址"));
    }

    @Test
    public void galleryListsTypesAndTheHeroesOfTheChosenType() throws Exception {
        SgameActivity activity = Robolectric.buildActivity(SgameActivity.class).setup().get();
        // rv1 filling up is the signal that both lists have loaded; before any type is chosen it
        // holds all 20 heroes.
        await(() -> activity.rv1.getAdapter().getItemCount() > 0);
        assertEquals(7, activity.rv.getAdapter().getItemCount());
        assertEquals(20, activity.rv1.getAdapter().getItemCount());

        row(activity.rv, 1).performClick(); // 战士
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<ImagTextModel, ?> heroes = (BaseQuickAdapter<ImagTextModel, ?>) activity.rv1.getAdapter();
        // Choosing a type swaps rv1's contents, cutting it from 20 heroes down to that type's 3.
        assertEquals(3, heroes.getItemCount());
        assertEquals("赵云", heroes.getItem(0).getName());

        // From the gallery, the same hero opens its bigskin picture rather than the detail picture
        // used by the hero list.
        row(activity.rv1, 0).performClick();
        assertEquals("https://game.gtimg.cn/images/yxzj/img201606/skin/hero-info/107/107-bigskin-1.jpg",
                shadowOf(activity).getNextStartedActivity().getStringExtra("网址"));
    }
}
