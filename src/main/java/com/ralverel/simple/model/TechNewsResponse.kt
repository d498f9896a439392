/*
 * Gson data classes for the science-news reply: header fields plus dated news rows.
 */
package com.ralverel.simple.model

/** Reply of api.pearktrue.cn/api/sciencenews/. */
data class TechNewsResponse(
    val code: Int,
    val msg: String?,
    val update: String,
    val count: Int,
    val data: List<TechNewsItem>
)

data class TechNewsItem(
    val title: String,
    val time: String
)
