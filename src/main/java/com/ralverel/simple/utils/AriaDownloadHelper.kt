package com.ralverel.simple.utils

import android.content.Context
import com.ralverel.simple.R
import java.io.File

/** Queues a video for download through Aria: SystemDownloadTool's video task (the app's 视频 folder, extend field "视频"). */
object AriaDownloadHelper {
    fun downloadVideo(context: Context, url: String) {
        // Aria refuses a path whose folder does not exist yet.
        File(FileUtil.getExternalStorageDir(), context.getString(R.string.app_name) + "/视频").mkdirs()
        SystemDownloadTool.downloadMp4Video(context, url, null)
    }
}
