/*
 * Runs the two-step ID-photo flow. processImage posts the parameters as a multipart form to the
 * processing endpoint. ProcessImageCallback then reads the returned url and calls
 * downloadAndProcessFile, and that callback saves and unzips the result. Both requests are queued
 * asynchronously on one shared OkHttpClient, so succeed and failed run on OkHttp's worker threads,
 * not on the thread that called processImage. The same two callbacks are passed unchanged through
 * both requests.
 */
package com.garrodex.wkDownloader.id_Photo

import android.content.Context

import com.garrodex.wkDownloader.tool.helper.HttpRequestHelper

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

object IdPhotoV2Helper {

    /**
     * A single client serves both the processing and the download request, so they share its
     * connection pool and dispatcher.
     */
    private val client = OkHttpClient()

    object Http {

        /**
         * 处理图片并获取结果
         * @param context Context
         * @param params Map<String, Any> 请求参数，值可为 File、Int 或 String
         * @param succeed (List<String>) -> Unit 成功回调，返回处理后的文件路径列表
         * @param failed (String, Boolean) -> Unit 失败回调
         */
        fun processImage(
            context: Context,
            params: Map<String, Any>,
            succeed: (List<String>) -> Unit,
            failed: (String, Boolean) -> Unit,
        ) {
            // 构建请求体
            val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

            // 添加请求参数
            params.forEach { (key, value) ->
                when (value) {
                    is File -> {
                        val requestFile = value.asRequestBody("image/*".toMediaTypeOrNull())
                        requestBodyBuilder.addFormDataPart(key, value.name, requestFile)
                    }

                    is Int -> {
                        // Int values are sent as decimal text.
                        requestBodyBuilder.addFormDataPart(key, value.toString())
                    }

                    is String -> {
                        // A value that is not a File, Int or String matches no branch and is left
                        // out of the form without any error.
                        requestBodyBuilder.addFormDataPart(key, value)
                    }
                }
            }

            // 构建请求
            val requestBuilder = Request.Builder()
                .url(NetApi.ID_PHOTO_V2_PROCESS_IMAGE)
            // The app headers are added only to this processing request, not to the later download
            // request.
            HttpRequestHelper.appHeaders.forEach { (key, value) ->
                requestBuilder.addHeader(key, value)
            }
            val request = requestBuilder
                .post(requestBodyBuilder.build())
                .build()

            client.newCall(request).enqueue(ProcessImageCallback(failed, context, succeed))
        }

        internal fun downloadAndProcessFile(
            context: Context,
            url: String,
            succeed: (List<String>) -> Unit,
            failed: (String, Boolean) -> Unit,
        ) {
            // One timestamp names both files. For example, 1700 gives IdPhoto_1700.zip here and
            // IdPhoto_Unzip_1700 in the callback.
            val time = System.currentTimeMillis()
            val destFile = File(context.filesDir, "IdPhoto_${time}.zip")

            // 构建下载请求
            val request = Request.Builder()
                .url(url)
                .build()

            // The download carries no custom headers, and its result comes back only through the
            // passed callbacks.
            client.newCall(request).enqueue(DownloadAndProcessFileCallback(failed, destFile, context, time, succeed))
        }
    }
}
