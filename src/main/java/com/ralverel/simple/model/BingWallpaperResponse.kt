package com.ralverel.simple.model

/** One page of Bing wallpapers from api.magicalbox.cn; data is null when the page is empty. */
data class BingWallpaperResponse(
    val code: Int,
    val msg: String?,
    val data: List<BingWallpaperItem>?
)

data class BingWallpaperItem(
    val id: Int?,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val url: String?
)
