package com.ralverel.simple.model

/** Reply of api.pearktrue.cn/api/bloodtype/: the parents' groups and the child groups possible and impossible. */
data class BloodTypeResponse(
    val code: Int,
    val msg: String?,
    val data: BloodTypeData
)

data class BloodTypeData(
    val father: String,
    val mother: String,
    val possible: String,
    val impossible: String
)
