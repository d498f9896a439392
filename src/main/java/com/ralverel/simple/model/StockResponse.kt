package com.ralverel.simple.model

import com.google.gson.annotations.SerializedName

/** Reply of api.pearktrue.cn/api/stock/: built by ApiClient.getStockData and read by Gson in StockActivity. */
data class StockResponse(
    val code: Int,
    val msg: String?,
    val secid: String?,
    val name: String?,
    val data: List<StockData>?,
    @SerializedName("api_source") val apiSource: String?
)

/** One day (K-line row) of a stock. */
data class StockData(
    val time: String?,
    val opening: String?,
    val closing: String?,
    val highest: String?,
    val lowest: String?,
    @SerializedName("trading_volume") val tradingVolume: String?,
    val turnover: String?,
    val amplitude: String?,
    val inorde: String?,
    @SerializedName("inorde_amount") val inordeAmount: String?,
    @SerializedName("turnover_rate") val turnoverRate: String?
)
