package com.ralverel.simple.network

import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** The code and msg every api.pearktrue.cn reply carries. */
private class Head(val code: Int, val msg: String?)

/**
 * GETs an api.pearktrue.cn url and hands back the reply read as T, or the failure: the network's, or
 * the reply's msg when its code isn't 200. The callback runs on OkHttp's worker thread.
 */
internal fun <T> OkHttpClient.getPearkTrue(url: String, type: Class<T>, callback: (Result<T>) -> Unit) {
    newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) = callback(Result.failure(e))

        override fun onResponse(call: Call, response: Response) {
            callback(runCatching {
                val body = response.body!!.string()
                val head = Gson().fromJson(body, Head::class.java)
                if (head.code != 200) throw IOException(head.msg ?: "HTTP Error: ${response.code}")
                Gson().fromJson(body, type)
            })
        }
    })
}
