package com.garrodex.wkDownloader.activity

import android.app.Activity
import android.content.Intent

/**
 * 美女视频 of the Home beauty section: PochaccoRandomsActivity's random-video feed at the
 * section's address (its reply is text holding the video links).
 */
class BeautifulVideoActivity private constructor() {
    companion object {
        fun startActivity(activity: Activity?, url: String) {
            activity?.startActivity(Intent(activity, PochaccoRandomsActivity::class.java)
                .putExtra("title", "美女视频")
                .putExtra("title1", "上下滑动切换视频")
                .putExtra("url", url)
                .putExtra("isMatch", true))
        }
    }
}
