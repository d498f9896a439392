package com.ralverel.simple.utils

import com.google.gson.Gson

/** The shared Gson of the tools. */
object GsonUtils {
    val gson: Gson = Gson()

    fun toJson(obj: Any?): String = gson.toJson(obj)
}
