/*
 * Handles the reply to a zip download by writing the body to destFile. It then checks that every
 * entry resolves inside a per-request unzip folder under filesDir, extracts the archive there and
 * passes the extracted absolute paths to succeed. Each failure path calls failed with a message
 * and a flag. The flag is true for network errors and caught exceptions, and false for a bad
 * status, a missing file or an archive that is rejected or empty.
 */
package com.garrodex.wkDownloader.id_Photo

import android.content.Context

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import timber.log.Timber

class DownloadAndProcessFileCallback(
    private val failed: (String, Boolean) -> Unit,
    private val destFile: File,
    private val context: Context,
    private val time: Long,
    private val succeed: (List<String>) -> Unit
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        failed.invoke("下载失败: ${e.message ?: "网络错误"}", true)

    }

    override fun onResponse(call: Call, response: Response) {
        try {
            if (!response.isSuccessful) {
                response.close()
                // The status code is still readable after close, because only the body is
                // released.
                failed.invoke("下载失败: ${response.code}", false)
                return
            }

            // 保存文件
            response.body?.byteStream()?.use { inputStream ->
                FileOutputStream(destFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            // When the body is null nothing is written and no file is created, so this check
            // reports that case.
            if (!FileUtils.isFileExists(destFile)) {
                failed.invoke("下载失败，文件不存在", false)
                return
            }

            // 解压文件
            val unzipDir = File(context.filesDir, "IdPhoto_Unzip_${time}")
            FileUtils.createOrExistsDir(unzipDir)
            // The whole archive is rejected before anything is extracted if even one entry name,
            // such as "../a", would land outside unzipDir.
            if (!entriesStayInside(destFile, unzipDir)) {
                failed.invoke("解压失败，文件无效", false)
                return
            }
            val unzipFiles = ZipUtils.unzipFile(destFile.absolutePath, unzipDir.absolutePath)

            // An archive that is valid but has no entries ends here instead of calling succeed
            // with an empty list.
            if (unzipFiles.isEmpty()) {
                failed.invoke("解压失败，文件不存在", false)
                return
            }

            Timber.d("processImage unzipFile: $unzipFiles")

            // 返回文件路径列表
            val filePaths = unzipFiles.map { it.absolutePath }
            succeed(filePaths)

        } catch (e: Exception) {
            e.printStackTrace()
            failed.invoke("处理下载文件失败: ${e.message}", true)
        }
    }

    private fun entriesStayInside(zip: File, dir: File): Boolean {
        val base = dir.canonicalFile
        ZipFile(zip).use { zipFile ->
            return zipFile.entries().asSequence().all { entry ->
                val target = File(base, entry.name).canonicalFile
                // Adding the separator stops a sibling folder from passing a plain prefix test.
                // For example, a target in /f/IdPhoto_Unzip_5x would otherwise pass for the base
                // /f/IdPhoto_Unzip_5, and "../a" resolves to /f/a, which fails the test.
                target == base || target.path.startsWith(base.path + File.separator)
            }
        }
    }
}
