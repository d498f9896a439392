/*
 * Calls ApiClient's request methods with well-formed and ill-formed arguments and checks the
 * parsed replies. Every call is unwrapped with getOrThrow, so a transport or parse failure fails
 * the test. A refusal is expected as a successful Result whose reply has code 201, null data or
 * empty fields.
 */
package com.ralverel.simple.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    /** getStockData's and checkName's replies are taken by StockTest and FetchToolsTest through their screens. */
    @Test
    fun callsParseTheirRepliesAndFailureReplies() {
        // An empty name is refused inside the reply, with code 201 and null data, rather than as a
        // failed Result.
        val refused = ApiClient.checkName("").getOrThrow()
        assertEquals(201, refused.code)
        assertNull(refused.data)

        val day = ApiClient.getAlmanacDay(2000, 1, 1).getOrThrow()
        assertEquals("戊午" to "星期六", day.daygz to day.week)
        assertEquals("冲鼠", day.xiangchong)
        // Month 13 still gives a reply, but one whose daygz is empty.
        assertEquals("", ApiClient.getAlmanacDay(2000, 13, 1).getOrThrow().daygz)

        val hours = ApiClient.getAlmanacHours(2000, 1, 1).getOrThrow()
        assertEquals(12, hours.size)
        assertEquals("子时" to "吉", hours[0].hourName to hours[0].luck)
        // For 30 February the list holds a single entry named 说明 instead of the 12 hours.
        assertEquals("说明", ApiClient.getAlmanacHours(2000, 2, 30).getOrThrow().single().hourName)

        val love = ApiClient.getLoveTalk("怎么表白").getOrThrow()
        assertEquals("怎么表白", love.question)
        assertTrue(love.answer.isNotEmpty())
        assertEquals(201, ApiClient.getLoveTalk("").getOrThrow().code)

        assertEquals(5, ApiClient.getRefuteRumors(1).getOrThrow().data!!.size)
        // Page 1 holds 5 items, while page 3 gives null data, as page 9 of the wallpapers does
        // below.
        assertNull(ApiClient.getRefuteRumors(3).getOrThrow().data)
        assertTrue(ApiClient.getBingWallpapers(1).getOrThrow().data!![0].imageUrl!!.startsWith("https://www.bing.com/"))
        assertNull(ApiClient.getBingWallpapers(9).getOrThrow().data)

        assertTrue(ApiClient.getScumbagQuote().getOrThrow().text!!.isNotEmpty())
        val quote = ApiClient.getDailyQuote().getOrThrow()
        assertTrue(quote.content!!.isNotEmpty() && quote.imageUrl!!.endsWith(".png"))
    }
}
