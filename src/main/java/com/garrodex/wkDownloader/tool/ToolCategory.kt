package com.garrodex.wkDownloader.tool

/**
 * 工具分类
 */
data class ToolCategory(
    val title: String,         // 分类标题
    val tools: List<ToolItem>  // 该分类下的工具列表
)
