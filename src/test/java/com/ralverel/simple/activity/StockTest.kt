/*
 * Exercises the two stock screens against their live lookups, synchronising through await on view
 * state. StockActivity takes a code and a count, lists that many K-line rows and names the stock,
 * and pull-to-refresh repeats the last query into a new adapter. Both screens must show the
 * server's message for an unknown code: one in an error layout, the other in the list's empty
 * text.
 */
package com.ralverel.simple.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garrodex.wkDownloader.ScreenTesting.await
import com.ralverel.simple.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StockTest {
    @Test
    fun codeAndCountGiveTheQuotesAndPullToRefreshRepeatsThem() {
        val a = Robolectric.buildActivity(StockActivity::class.java).setup().get()
        a.v<EditText>(R.id.et_stock_code).setText("600519")
        a.v<EditText>(R.id.et_num).setText("5")
        a.v<View>(R.id.btn_search).performClick()
        val rv = a.v<RecyclerView>(R.id.recycler_view)
        await { rv.adapter?.itemCount == 5 }
        assertEquals("贵州茅台", a.v<TextView>(R.id.tv_stock_name).text.toString())
        // A count of 5 must give exactly 5 rows and a title that names the same count.
        assertEquals("K线数据（近5日）", a.v<TextView>(R.id.tv_kline_title).text.toString())

        // The old adapter is kept only to prove that refresh installs a new one.
        val first = rv.adapter
        // The field now holds a different code, yet the name afterwards is still the first
        // stock's, so refresh repeats the last query instead of reading the field again.
        a.v<EditText>(R.id.et_stock_code).setText("000001")
        val srl = a.v<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // Setting isRefreshing from code does not call the refresh listener, so the private
        // listener is fetched by reflection and invoked as a swipe would.
        srl.isRefreshing = true
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(srl).let { (it as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        // The spinner being cleared marks that the refresh finished, whether it succeeded or
        // failed.
        await { !srl.isRefreshing }
        assertNotSame(first, rv.adapter)
        assertEquals("贵州茅台", a.v<TextView>(R.id.tv_stock_name).text.toString())
        assertEquals(5, rv.adapter!!.itemCount)
    }

    @Test
    fun unknownCodeShowsTheServersMessage() {
        val a = Robolectric.buildActivity(StockActivity::class.java).setup().get()
        a.v<EditText>(R.id.et_stock_code).setText("999999")
        a.v<View>(R.id.btn_search).performClick()
        await { a.v<View>(R.id.error_layout).visibility == View.VISIBLE }
        // The server's message is shown after a fixed failure prefix.
        assertEquals("查询失败：未查询到该股票：999999", a.v<TextView>(R.id.tv_error).text.toString())
    }

    @Test
    fun stockQuotationLoadsThroughApiClientAndShowsTheMessageForAnUnknownCode() {
        val a = Robolectric.buildActivity(StockQuotationActivity::class.java).setup().get()
        val rv = a.v<RecyclerView>(R.id.rv_results)
        // With no search typed, the quotation list loads 100 rows on its own.
        await { rv.adapter!!.itemCount == 100 }
        assertEquals("股票行情 - 同花顺", a.v<Toolbar>(R.id.toolbar).title.toString())

        a.v<EditText>(R.id.et_search).setText("999999")
        a.v<View>(R.id.iv_search).performClick()
        await { a.v<View>(R.id.tv_empty).visibility == View.VISIBLE }
        // This screen shows the same server message in its empty text, behind its own prefix.
        assertEquals("获取数据失败: 未查询到该股票：999999", a.v<TextView>(R.id.tv_empty).text.toString())
    }
}
