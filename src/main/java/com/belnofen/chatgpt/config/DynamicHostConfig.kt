/*
 * Holds the base URLs of several remote services in one shared singleton, each starting from a
 * default, and replaces them from a remote JSON config. init sends one asynchronous GET, and its
 * callback reads the "hosturl" object and overwrites each URL field in turn. Other code reads the
 * public vars directly, so what it sees depends on whether the callback has run yet. The private
 * isInit flag keeps later init calls from fetching again after a successful parse.
 */
package com.belnofen.chatgpt.config

import com.alibaba.fastjson.JSONObject
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import timber.log.Timber

object DynamicHostConfig {

    var numberManUrl = "https://www.baidu.com/"

    var mattingVideoUrl = "https://www.baidu.com/"

    var mattingUrl = "https://www.baidu.com/"

    var sunoUrl = "https://www.baidu.com/"

    var musicPathUrl = "https://www.baidu.com/"

    var voiceSynUrl = "https://www.baidu.com/"

    var voiceOriUrl = "https://www.baidu.com/"

    var asrUrl = "https://www.baidu.com/"

    var certificateUrl = "https://www.baidu.com/"

    var reloaUrl = "https://www.baidu.com/"

    var transUrl = "https://www.baidu.com/"

    var paintingV2Url = "https://www.baidu.com/"

    /**
     * Becomes true only after a full parse succeeds, so a network or parse failure leaves it
     * false.
     */
    private var isInit = false

    // Loads the host URLs from the remote config; the defaults stay in place until a response is parsed.
    @JvmStatic
    fun init() {
        // Only a completed parse stops further fetches; calls made while a request is still
        // pending each send their own.
        if (isInit) {
            return
        }
        // The request runs asynchronously, so init returns before any URL changes and callers
        // reading the fields at once get the defaults.
        OkHttpUtils.get().url("https://config-host.example/api/getconfig").build()
            .execute(object : StringCallback() {
                // The failure is only logged; isInit stays false, so the next init call tries
                // again.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Timber.d("init onError: $e")
                }

                override fun onResponse(response: String?, id: Int) {
                    Timber.d("init onResponse: $response")
                    try {
                        // Invalid JSON or a missing "hosturl" object throws here or on the next
                        // line, and the catch below handles it.
                        val jsonObject = JSONObject.parseObject(response).getJSONObject("hosturl")

                        // Fields are assigned one at a time, so an exception partway through
                        // leaves the earlier ones updated and the later ones at their previous
                        // values.
                        numberManUrl = jsonObject.getString("numberman")
                        mattingVideoUrl = jsonObject.getString("mattingvideo")
                        mattingUrl = jsonObject.getString("matting")
                        sunoUrl = jsonObject.getString("suno")
                        musicPathUrl = jsonObject.getString("musicpath")
                        voiceSynUrl = jsonObject.getString("voicesyn")
                        voiceOriUrl = jsonObject.getString("voiceori")
                        asrUrl = jsonObject.getString("asr")
                        certificateUrl = jsonObject.getString("certificate")
                        reloaUrl = jsonObject.getString("reloa")
                        transUrl = jsonObject.getString("trans")
                        paintingV2Url = jsonObject.getString("painting")



                        Timber.d("init numbermanUrl $numberManUrl")
                        Timber.d("init mattingvideoUrl $mattingVideoUrl")
                        Timber.d("init mattingUrl $mattingUrl")
                        Timber.d("init sunoUrl $sunoUrl")
                        Timber.d("init voiceSynUrl $voiceSynUrl")
                        Timber.d("init voiceOriUrl $voiceOriUrl")
                        Timber.d("init asrUrl $asrUrl")
                        Timber.d("init certificateUrl $certificateUrl")
                        Timber.d("init reloaUrl $reloaUrl")
                        Timber.d("init transUrl $transUrl")
                        Timber.d("init paintingV2Url $paintingV2Url")
                        // Set only after every assignment above has run.
                        isInit = true
                    } catch (e: Exception) {
                        // The exception is printed and swallowed, so isInit stays false and a
                        // later init call fetches again.
                        e.printStackTrace()
                    }
                }
            })
    }

}
