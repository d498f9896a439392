package com.ralverel.simple.model

/** One page of rumour refutations from api.magicalbox.cn; data is null when the page is empty. */
data class RefuteRumorResponse(
    val code: Int,
    val msg: String?,
    val data: List<RefuteRumorItem>?
)

data class RefuteRumorItem(
    val id: Int?,
    val title: String?,
    val content: String?,
    val author: String?,
    val createTime: Long?,
    val url: String?
)
