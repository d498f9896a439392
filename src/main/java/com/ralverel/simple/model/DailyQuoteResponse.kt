package com.ralverel.simple.model

/** The day's quote from apiv3.shanbay.com, with its picture. */
data class DailyQuoteResponse(
    val content: String?,
    val author: String?,
    val assignDate: String?,
    val translation: String?,
    val imageUrl: String?
)
