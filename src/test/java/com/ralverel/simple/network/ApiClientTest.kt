package com.ralverel.simple.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
}
