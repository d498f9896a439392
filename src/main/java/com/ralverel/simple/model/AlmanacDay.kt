package com.ralverel.simple.model

/** One almanac day from cn.apihz.cn (solar/lunar date, ganzhi, what to do and avoid, the day's gods). */
data class AlmanacDay(
    val ynian: String,
    val yyue: String,
    val yri: String,
    val nnian: String,
    val nyue: String,
    val nri: String,
    val week: String,
    val xingzuo: String,
    val ylweekyear: String,
    val yeargz: String,
    val yuegz: String,
    val daygz: String,
    val liuyao: String,
    val jieqi: String,
    val jieqidays: String,
    val yi: String,
    val ji: String,
    val xiangchong: String,
    val caishen: String,
    val fushen: String,
    val xishen: String,
    val yanggui: String,
    val daytianshen: String,
    val daytianshenluck: String,
    val dayjishen: String,
    val dayxiongsha: String,
    val taishen: String,
    val zhixing: String
)
