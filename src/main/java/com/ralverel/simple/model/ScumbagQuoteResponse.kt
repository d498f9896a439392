package com.ralverel.simple.model

/** A random "scumbag" quote from api.magicalbox.cn. */
data class ScumbagQuoteResponse(
    val code: Int,
    val msg: String?,
    val text: String?
)
