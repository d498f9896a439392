package com.ralverel.simple.activity

/** Reply of api.pearktrue.cn/api/media/lines.php: one page of films whose lines hold the word. */
data class MovieQuotesResponse(
    val code: Int,
    val msg: String,
    val lastPage: String,
    val data: List<MovieQuoteItem>
)
