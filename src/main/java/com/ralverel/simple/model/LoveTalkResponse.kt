package com.ralverel.simple.model

/** Reply of api.magicalbox.cn/api9/love/: an answer to the question asked. */
data class LoveTalkResponse(
    val code: Int,
    val msg: String,
    val question: String,
    val answer: String
)
