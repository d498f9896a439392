package com.ralverel.simple.network

import com.ralverel.simple.model.BoxOfficeMovie
import okhttp3.OkHttpClient

/** Fetches the box-office ranking; the callback runs on OkHttp's worker thread. */
class BoxOfficeService {
    private val client = OkHttpClient()

    private class Reply(val data: List<BoxOfficeMovie>?)

    fun fetchBoxOfficeData(callback: (Result<List<BoxOfficeMovie>>) -> Unit) =
        client.getPearkTrue("https://api.pearktrue.cn/api/boxoffice/", Reply::class.java) { result ->
            callback(result.map { it.data.orEmpty() })
        }
}
