package com.ralverel.simple.network

import com.ralverel.simple.model.GoldPriceResponse
import okhttp3.OkHttpClient

/** Fetches today's gold prices; the callback runs on OkHttp's worker thread. */
class GoldPriceService {
    private val client = OkHttpClient()

    fun getGoldPriceData(callback: (Result<GoldPriceResponse>) -> Unit) =
        client.getPearkTrue("https://api.pearktrue.cn/api/goldprice/", GoldPriceResponse::class.java, callback)
}
