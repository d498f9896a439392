package com.ralverel.simple.network

import com.google.gson.Gson
import com.ralverel.simple.model.BoxOfficeMovie
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** Fetches the box-office ranking; the callback runs on OkHttp's worker thread. */
class BoxOfficeService {
    private val client = OkHttpClient()

    private class Reply(val code: Int, val msg: String?, val data: List<BoxOfficeMovie>?)

    fun fetchBoxOfficeData(callback: (Result<List<BoxOfficeMovie>>) -> Unit) {
        val request = Request.Builder().url("https://api.pearktrue.cn/api/boxoffice/").build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback(Result.failure(e))

            override fun onResponse(call: Call, response: Response) {
                callback(runCatching {
                    val reply = Gson().fromJson(response.body!!.string(), Reply::class.java)
                    if (reply.code != 200) throw IOException(reply.msg ?: "HTTP Error: ${response.code}")
                    reply.data.orEmpty()
                })
            }
        })
    }
}
