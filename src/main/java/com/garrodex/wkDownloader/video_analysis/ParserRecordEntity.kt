/*
 * Type constants select which result fragment MaterialGetResultActivity shows. The entity is
 * Serializable so it can travel in a fragment's arguments bundle.
 */
package com.garrodex.wkDownloader.video_analysis

import java.io.Serializable

const val TYPE_VIDEO = 0
const val TYPE_IMAGES = 1
const val TYPE_DOU_YIN_USER_HOME =2

data class ParserRecordEntity(
    var id: Long = 0,
    var title: String = "",
    var originalUrl: String = "",
    var url: String = "",
    val images: List<String>? = null,
    var coverUrl: String = "",
    val type: Int = TYPE_VIDEO,
    val platformsName: String,
    val time: Long,
) : Serializable {
    fun save() {
    }

    fun delete(): Boolean {
        return true
    }

    fun update() {
    }
}
