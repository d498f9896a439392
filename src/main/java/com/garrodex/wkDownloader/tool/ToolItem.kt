package com.garrodex.wkDownloader.tool

/**
 * 工具项数据类
 */
data class ToolItem(
    val name: String,          // 工具名称
    val description: String,   // 工具描述
    val iconResId: Int = 0,    // 工具图标资源ID
    val action: String = "",   // 点击事件标识
    val newAdd: Boolean = false // 是否为新增工具
)
