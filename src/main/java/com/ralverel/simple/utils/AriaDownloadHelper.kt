package com.ralverel.simple.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.ralverel.simple.activity.DownloadActivity

/** Queues downloads in Aria, whose task list DownloadActivity shows. */
object AriaDownloadHelper {
    /** Queues a video into <storage>/<app name>/视频/ (made if missing: Aria refuses a missing folder), as <name>.mp4 when a name is given. */
    @JvmOverloads
    fun downloadVideo(context: Context, url: String, name: String? = null) {
        SystemDownloadTool.downloadMp4Video(context, url, name, null)
        val root = (context as? Activity)?.findViewById<View>(android.R.id.content)
        if (root == null) {
            Toast.makeText(context, "已添加到下载列表", Toast.LENGTH_SHORT).show()
            return
        }
        Snackbar.make(root, "已添加到下载列表", Snackbar.LENGTH_LONG)
            .setAction("前往") { context.startActivity(Intent(context, DownloadActivity::class.java)) }
            .show()
    }
}
