package com.ralverel.simple.adapter

/** One card of the ONE daily channel (v3.wufazhuce.com). */
data class DailyQuote(
    val id: String,
    val content: String,
    val author: String,
    val imgUrl: String,
    val category: String,
    val postDate: String,
    val likeCount: Int
)
