package com.ralverel.simple.network

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    @Before
    fun startServer() = StubServer.start()

    @Test
    fun checkNameParsesTheCountsOverHttps() {
        val resp = ApiClient.checkName("张 伟").getOrThrow()
        assertEquals(200, resp.code)
        val data = resp.data!!
        assertEquals("张 伟", data.name)
        assertEquals(data.count.toInt(), data.male.toInt() + data.female.toInt())

        val refused = ApiClient.checkName("").getOrThrow()
        assertEquals(201, refused.code)
        assertNull(refused.data)
    }

    @Test
    fun otherCallsParseTheirRepliesAndFailureReplies() {
        val stock = runBlocking { ApiClient.getStockData("600519", 7) }.getOrThrow()
        assertEquals("贵州茅台", stock.name)
        assertEquals(7, stock.data!!.size)
        assertNotNull(stock.data!!.last().turnoverRate)
        val unknown = runBlocking { ApiClient.getStockData("999999") }.getOrThrow()
        assertTrue(unknown.code != 200 && unknown.data!!.isEmpty() && unknown.msg!!.contains("999999"))

        val day = ApiClient.getAlmanacDay(2000, 1, 1).getOrThrow()
        assertEquals("戊午" to "星期六", day.daygz to day.week)
        assertEquals("冲鼠", day.xiangchong)
        assertEquals("", ApiClient.getAlmanacDay(2000, 13, 1).getOrThrow().daygz)

        val hours = ApiClient.getAlmanacHours(2000, 1, 1).getOrThrow()
        assertEquals(12, hours.size)
        assertEquals("子时" to "吉", hours[0].hourName to hours[0].luck)
        assertEquals("说明", ApiClient.getAlmanacHours(2000, 2, 30).getOrThrow().single().hourName)

        val love = ApiClient.getLoveTalk("怎么表白").getOrThrow()
        assertEquals("怎么表白", love.question)
        assertTrue(love.answer.isNotEmpty())
        assertEquals(201, ApiClient.getLoveTalk("").getOrThrow().code)

        assertEquals(5, ApiClient.getRefuteRumors(1).getOrThrow().data!!.size)
        assertNull(ApiClient.getRefuteRumors(3).getOrThrow().data)
        assertTrue(ApiClient.getBingWallpapers(1).getOrThrow().data!![0].imageUrl!!.startsWith("https://www.bing.com/"))
        assertNull(ApiClient.getBingWallpapers(9).getOrThrow().data)

        assertTrue(ApiClient.getScumbagQuote().getOrThrow().text!!.isNotEmpty())
        val quote = ApiClient.getDailyQuote().getOrThrow()
        assertTrue(quote.content!!.isNotEmpty() && quote.imageUrl!!.endsWith(".png"))
    }
}
