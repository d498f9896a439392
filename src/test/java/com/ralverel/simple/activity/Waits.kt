package com.ralverel.simple.activity

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until cond holds (the screens' replies come from the in-process server on other threads). */
internal fun waitUntil(what: String, cond: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(25)
    }
    throw AssertionError("timed out waiting for $what")
}

/** The view of row i, after laying the list out. */
internal fun RecyclerView.row(i: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** The view with the id (Robolectric's platform types are nullable). */
internal fun <T : View> android.app.Activity.v(id: Int): T = findViewById<T>(id)!!

internal fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
