/*
 * Gives the JSON shape Gson reads for one work, with @SerializedName mapping snake_case keys onto
 * camelCase properties.
 */
package com.garrodex.wkDownloader.video_analysis

import com.google.gson.annotations.SerializedName

// 定义数据类
data class WorksData(
    val text: String,
    val medias: List<Media>,
    val overseas: Int,
    val id: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("create_time")
    val createTime: String
) {
    /**
     * One media entry; preview_url and headers may be absent from the JSON.
     */
    data class Media(
        @SerializedName("media_type")
        val mediaType: String,
        @SerializedName("resource_url")
        val resourceUrl: String,

        @SerializedName("preview_url")
        val previewUrl: String? = null,

        val headers: Map<String, String>? = null
    )
}
