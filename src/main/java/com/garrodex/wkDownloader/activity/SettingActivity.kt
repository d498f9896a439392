package com.garrodex.wkDownloader.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The settings screen, opened from the Me tab: shows its title. */
class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitle(this, "设置")
    }
}

/** The about screen, opened from the Me tab: shows its title. */
class AppInfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitle(this, "关于")
    }
}

private fun showTitle(activity: AppCompatActivity, title: String) {
    activity.title = title
    activity.setContentView(TextView(activity).apply { text = title; textSize = 20f; gravity = Gravity.CENTER })
}
