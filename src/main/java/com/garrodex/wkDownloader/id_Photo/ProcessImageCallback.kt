/*
 * Parses the JSON reply from the processing request. When code is 0, the returned url is passed to
 * downloadAndProcessFile along with the same callbacks. Any other code, a missing code, an empty
 * body or a parse error calls failed.
 */
package com.garrodex.wkDownloader.id_Photo

import android.content.Context

import com.alibaba.fastjson.JSONObject

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import timber.log.Timber

class ProcessImageCallback(
    private val failed: (String, Boolean) -> Unit,
    private val context: Context,
    private val succeed: (List<String>) -> Unit
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // The flag is true for a network failure and false for a reply the server did send.
        failed.invoke(e.message ?: "网络请求失败", true)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // string() reads the whole body and closes it, so the response needs no separate
            // close.
            val body = response.body?.string()
            Timber.d("body $body")

            if (body == null) {
                failed.invoke("服务器返回空响应", false)
                return
            }

            // Malformed JSON throws here, and the catch below reports it.
            val jsonObject = JSONObject.parseObject(body)
            // A body with no code is an error, not a success.
            val code = jsonObject.getInteger("code") ?: -1

            if (code == 0) {
                // If url is absent, the exception raised while building the download request lands
                // in the catch below.
                val url = jsonObject.getString("url")
                Timber.d("processImage url: $url")

                // 下载并处理返回的文件
                IdPhotoV2Helper.Http.downloadAndProcessFile(context, url, succeed, failed)
            } else {
                // A missing msg falls back to a generic error text.
                val message = jsonObject.getString("msg") ?: "服务器返回错误"
                failed.invoke(message, false)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            failed.invoke(e.message ?: "处理响应失败", true)
        }
    }
}
