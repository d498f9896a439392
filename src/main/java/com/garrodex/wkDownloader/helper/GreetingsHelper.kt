/*
 * Picks a greeting text and a sun or moon icon from the current hour of the day.
 */
package com.garrodex.wkDownloader.helper

import androidx.annotation.DrawableRes
import com.garrodex.wkDownloader.R
import java.util.Calendar

/** The greeting on the "me" page, by time of day. */
object GreetingsHelper {

    class Greetings(val text: CharSequence, @DrawableRes val icon: Int)

    fun getGreetings(): Greetings {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        /**
         * HOUR_OF_DAY is 0–23 in the device's zone. Hours 23 and 0–4 reach the else branch, for
         * example 2 gives the moon icon.
         */
        return when (hour) {
            in 5..8 -> Greetings("早上好，新的一天开始啦", R.drawable.found_ic_sun)
            in 9..10 -> Greetings("上午好，工作学习加油哦", R.drawable.found_ic_sun)
            in 11..12 -> Greetings("中午好，记得按时吃饭", R.drawable.found_ic_sun)
            in 13..17 -> Greetings("下午好，喝杯茶歇一歇", R.drawable.found_ic_sun)
            in 18..22 -> Greetings("晚上好，今天辛苦了", R.drawable.found_ic_moon)
            else -> Greetings("夜深了，早点休息吧", R.drawable.found_ic_moon)
        }
    }
}
