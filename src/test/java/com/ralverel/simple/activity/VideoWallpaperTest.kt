/*
 * Follows the video wallpaper flow across three screens and a download. Tapping a category row
 * starts the video list with that row's intent. The list loads a first page of 30 and appends
 * another 30 on load-more. Tapping a video opens the player with its title and URL. A long press
 * asks for storage permission first, and only once it is granted shows a dialog that queues an
 * Aria download.
 */
package com.ralverel.simple.activity

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.core.Aria
import com.garrodex.wkDownloader.ScreenTesting.await
import com.garrodex.wkDownloader.ScreenTesting.row
import com.ralverel.simple.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class VideoWallpaperTest {
    @Test
    fun categoryListsVideosLoadMoreAppendsTapPlaysLongPressDownloads() {
        val one = Robolectric.buildActivity(VideoWallpaperOneActivity::class.java).setup().get()
        val categories = one.v<RecyclerView>(R.id.rv)
        // The category screen loads four categories.
        await { categories.adapter?.itemCount == 4 }
        row(categories, 0).performClick()
        val open = shadowOf(one).nextStartedActivity
        assertEquals(VideoWallpaperTwoActivity::class.java.name, open.component!!.className)

        val two = Robolectric.buildActivity(VideoWallpaperTwoActivity::class.java, open).setup().get()
        val rv = two.v<RecyclerView>(R.id.rv)
        await { rv.adapter?.itemCount == 30 }
        val srl = two.v<SmartRefreshLayout>(R.id.srl)
        (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }.get(srl) as OnLoadMoreListener).onLoadMore(srl)
        // Load-more must append a second page of 30 to the first, not replace it.
        await { rv.adapter!!.itemCount == 60 }

        // Row 31 is the second item of the appended page, so the tap must use the row's own data
        // rather than a first-page entry.
        row(rv, 31).performClick()
        val play = shadowOf(two).nextStartedActivity
        assertEquals(VideoWallpaperPlayerActivity::class.java.name, play.component!!.className)
        assertEquals("风景 44", play.getStringExtra("title"))
        val video = play.getStringExtra("url")!!
        assertTrue(video.endsWith("/44.mp4"))
        // The default of true makes the check fail if the extra is missing, so the screen must set
        // islive to false explicitly.
        assertFalse(play.getBooleanExtra("islive", true))

        row(rv, 31).performLongClick()
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(two).lastRequestedPermission.requestedPermissions[0])
        // Without the permission, the long press only asks for it and opens no download dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        shadowOf(two.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        row(rv, 31).performLongClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming queues an Aria task for exactly the played video's URL, tagged with the video
        // label in str.
        await { Aria.download(two).taskList.orEmpty().any { it.url == video && it.str == "视频" } }
    }
}
