/*
 * Holds one movie quote record as parsed by Gson, with SerializedName mapping the snake_case JSON
 * keys onto the camelCase properties.
 */
package com.ralverel.simple.activity

import com.google.gson.annotations.SerializedName

data class MovieQuoteItem(
    @SerializedName("local_img")
    val localImg: String,
    @SerializedName("update_time")
    val updateTime: String,
    val title: String,
    val area: String,
    val tags: String,
    val directors: String,
    val actors: String,
    @SerializedName("zh_word")
    val zhWord: String,
    @SerializedName("all_zh_word")
    val allZhWord: List<String>
)
