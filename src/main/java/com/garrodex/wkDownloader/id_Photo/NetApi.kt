/*
 * Holds endpoint URLs as strings. Most are built by appending a path to a base taken from
 * DynamicHostConfig, while the three sign-in URLs are fixed.
 */
package com.garrodex.wkDownloader.id_Photo

import com.belnofen.chatgpt.config.DynamicHostConfig

/**
 * These vals are computed once, when NetApi is first accessed. A later change to a
 * DynamicHostConfig base is therefore not picked up.
 */
object NetApi {
    /**
     * The path is appended directly, so each base has to end with a slash.
     */
    val ASR_FILE = DynamicHostConfig.asrUrl + "yufang_asr_file_no_check"
    val SIGNIN = "https://service.example/api/signin/signIn"
    val CHECK_TODAY_SIGNIN = "https://service.example/api/signin/checkTodaySignin"
    val GET_SIGNIN_STATUS = "https://service.example/api/signin/getSigninStatus"

    /**
     * 证件照接口v2
     */
    val ID_PHOTO_V2_PROCESS_IMAGE = DynamicHostConfig.certificateUrl + "process_image"

    /**
     * AI试衣
     */
    val MODEL_FITTING = DynamicHostConfig.reloaUrl + "tryon"

    /**
     * 翻译
     */
    val TRANSLATE_TEXT = DynamicHostConfig.transUrl + "translate"

    /**
     * AI绘图接口v2_获取模型性系列
     */
    val PAINTING_V2_GET_MODEL = DynamicHostConfig.paintingV2Url + "get_model"

    /**
     * AI绘图接口v2_获取Lora特征型
     */
    val PAINTING_V2_GET_LORA = DynamicHostConfig.paintingV2Url + "get_lora"

    /**
     * AI绘图接口v2_查询图片任务结果 --> 用于查询某个关联图片任务的状态
     */
    val PAINTING_V2_GET_RESULT = DynamicHostConfig.paintingV2Url + "get_result"

    /**
     * AI绘图接口v2_文生图
     */
    val PAINTING_V2_TXT_2_IMG = DynamicHostConfig.paintingV2Url + "txt2img"
}
