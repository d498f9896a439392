package com.garrodex.wkDownloader.ext

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts the screen cls, in a new task when this is not an activity. */
fun Context.startActivityByCls(cls: Class<out Activity>) {
    val intent = Intent(this, cls)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
