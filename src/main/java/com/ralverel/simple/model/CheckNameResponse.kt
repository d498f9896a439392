package com.ralverel.simple.model

/** Reply of api.pearktrue.cn/api/name/check.php: code 200 with data for a known name. */
data class CheckNameResponse(
    val code: Int,
    val msg: String,
    val data: NameData?,
    val apiSource: String
)

/** How many people carry the name, and how many of them are male/female (as the server writes them). */
data class NameData(
    val name: String,
    val count: String,
    val male: String,
    val female: String
)
