package com.ralverel.simple.model

/** Today's gold prices: when they were taken and one row per product. */
data class GoldPriceResponse(
    val time: String,
    val data: List<GoldPriceItem>
)

data class GoldPriceItem(
    val name: String,
    val price: String,
    val change: String
)
