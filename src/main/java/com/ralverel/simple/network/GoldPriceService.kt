package com.ralverel.simple.network

import com.google.gson.Gson
import com.ralverel.simple.model.GoldPriceResponse
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** Fetches today's gold prices; the callback runs on OkHttp's worker thread. */
class GoldPriceService {
    private val client = OkHttpClient()

    fun getGoldPriceData(callback: (Result<GoldPriceResponse>) -> Unit) {
        val request = Request.Builder().url("https://api.pearktrue.cn/api/goldprice/").build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback(Result.failure(e))

            override fun onResponse(call: Call, response: Response) {
                callback(runCatching {
                    val reply = Gson().fromJson(response.body!!.string(), GoldPriceResponse::class.java)
                    if (reply.code != 200) throw IOException(reply.msg ?: "HTTP Error: ${response.code}")
                    reply
                })
            }
        })
    }
}
