package com.ralverel.simple.model

/** The luck of one two-hour period (时辰) of a day. */
data class HourLuck(
    val hourName: String,
    val luck: String,
    val line1: String?,
    val line2: String?,
    val line3: String?,
    val line4: String?,
    val originalDesc: String
)
