/*
 * Smoke-tests a set of lookup screens whose data arrives asynchronously, so every check waits on a
 * view condition through await before asserting. The covered screens are blood type, name counts,
 * film quotes, tech news, gold price, box office and daily quotes. Most cases only check row
 * counts and label prefixes. The box-office and quote cases also follow a tap: into a browser
 * launch intent, and into a clipboard copy with a toast.
 */
package com.ralverel.simple.activity

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrodex.wkDownloader.ScreenTesting.await
import com.garrodex.wkDownloader.ScreenTesting.row
import com.garrodex.wkDownloader.activity.BrowserActivity
import com.google.android.material.chip.Chip
import com.ralverel.simple.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FetchToolsTest {
    private fun text(a: android.app.Activity, id: Int) = a.v<TextView>(id).text.toString()
    private fun list(a: android.app.Activity, id: Int) = a.v<RecyclerView>(id)
    /**
     * An unset adapter counts as zero rows, so count can be polled before the first load has
     * installed an adapter.
     */
    private fun count(a: android.app.Activity, id: Int) = list(a, id).adapter?.itemCount ?: 0

    @Test
    fun bloodTypeShowsTheChildGroupsOfTheParents() {
        val a = Robolectric.buildActivity(BloodTypeActivity::class.java).setup().get()
        a.v<Chip>(R.id.chipFatherAB).isChecked = true
        a.v<Chip>(R.id.chipMotherO).isChecked = true
        a.v<View>(R.id.btn_query).performClick()
        await { a.v<View>(R.id.card_result).visibility == View.VISIBLE }
        // An AB parent passes either A or B and an O parent passes O, so the children can be A or
        // B but never AB or O; the two lists are joined with the Chinese enumeration comma.
        assertEquals("A、B", text(a, R.id.tv_possible))
        assertEquals("AB、O", text(a, R.id.tv_impossible))
    }

    @Test
    fun checkNameListsTheCountsAndRefusesAnEmptyName() {
        val a = Robolectric.buildActivity(CheckNameActivity::class.java).setup().get()
        a.v<View>(R.id.iv_search).performClick()
        // An empty name is refused with a toast and never reaches a lookup, so the result list
        // stays empty.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        assertEquals(0, count(a, R.id.rv_results))

        a.v<EditText>(R.id.et_search).setText("李娜")
        a.v<View>(R.id.iv_search).performClick()
        await { count(a, R.id.rv_results) == 3 }
        // Each row carries its number in text2, and the first row's count must equal the sum of
        // the other two.
        val counts = (0..2).map { (row(list(a, R.id.rv_results), it).v<TextView>(android.R.id.text2).text.toString().toInt()) }
        assertEquals(counts[0], counts[1] + counts[2])
    }

    @Test
    fun movieQuotesFindsFilmsAndShowsTheEmptyText() {
        val a = Robolectric.buildActivity(MovieQuotesActivity::class.java).setup().get()
        // With no query typed, the screen loads an initial list of two films by itself.
        await { count(a, R.id.rv_results) == 2 }

        a.v<EditText>(R.id.et_search).setText("没有这句台词")
        a.v<View>(R.id.iv_search).performClick()
        // An unmatched quote must both empty the list and reveal the empty-state text; checking
        // only one of them would miss a stale list or a hidden message.
        await { a.v<View>(R.id.tv_empty).visibility == View.VISIBLE && count(a, R.id.rv_results) == 0 }
    }

    @Test
    fun techNewsAndGoldPriceListTheirRows() {
        val news = Robolectric.buildActivity(TechNewsActivity::class.java).setup().get()
        await { count(news, R.id.recycler_view) == 8 }
        assertTrue(text(news, R.id.tv_update_time).startsWith("更新时间："))

        val gold = Robolectric.buildActivity(TodaysGoldPriceActivity::class.java).setup().get()
        await { count(gold, R.id.recycler_view) == 7 }
        // The "20" after the prefix requires the update time to begin with a year in the 2000s.
        assertTrue(text(gold, R.id.tv_date).startsWith("数据更新时间:20"))
    }

    @Test
    fun boxOfficeRowOpensTheSearchPage() {
        val a = Robolectric.buildActivity(BoxOfficeRankingsActivity::class.java).setup().get()
        await { count(a, R.id.rv_movies) == 8 }
        row(list(a, R.id.rv_movies), 1).performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        // Row 1's title is Uri-encoded into a web-search query, which BrowserActivity receives
        // under the extra key shown.
        assertEquals("https://www.bing.com/search?q=" + Uri.encode("长津湖"), intent.getStringExtra("网址"))
    }

    @Test
    fun dailyQuoteTapCopiesTheQuote() {
        val a = Robolectric.buildActivity(DailyQuoteActivity::class.java).setup().get()
        await { count(a, R.id.rv_quotes) == 5 }
        val quote = row(list(a, R.id.rv_quotes), 1)
        quote.performClick()
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clip must hold exactly the tapped row's text1, so copying a different row or a
        // reformatted string would fail here.
        assertEquals(quote.v<TextView>(android.R.id.text1).text, clip.getItemAt(0).text)
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast())
    }
}
