/*
 * Fetches one feed URL from the intent, turns the reply into a list of videos and shows them one
 * per page. With isMatch the reply is scanned for video links; otherwise the trimmed reply is the
 * single link. The videos list is shared with the adapter, and adapter.currentPlayerIndex marks
 * the row to play. play changes that index and rebinds the old and new rows, both when loading
 * ends and when a scroll settles.
 */
package com.garrodex.wkDownloader.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.garrodex.wkDownloader.R
import com.hjq.toast.ToastUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import unnamed.BellePlayAdapter
import unnamed.VideoItem

/**
 * Random videos of one category: extras title, title1 (the line under it), url (the feed) and isMatch
 * (the feed is text to pick the video links out of; otherwise the reply is itself one video link).
 * One video a page; the one on screen plays.
 */
class PochaccoRandomsActivity : AppCompatActivity() {

    private val videos = mutableListOf<VideoItem>()
    private lateinit var adapter: BellePlayAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pochacco_randoms)
        findViewById<TextView>(R.id.title).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.title1).text = intent.getStringExtra("title1")
        val rv = findViewById<RecyclerView>(R.id.rv)
        val layoutManager = LinearLayoutManager(this)
        rv.layoutManager = layoutManager
        adapter = BellePlayAdapter(videos) { }
        rv.adapter = adapter
        // Snaps each fling so a single item fills the screen.
        PagerSnapHelper().attachToRecyclerView(rv)
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Returns -1 while no row is fully on screen, so play runs only once a scroll has
                // settled on a whole page.
                val shown = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (newState == RecyclerView.SCROLL_STATE_IDLE && shown >= 0) play(shown)
            }
        })
        // Without a url extra, onCreate returns with an empty list and loads nothing; isMatch is
        // true when the extra is absent.
        load(intent.getStringExtra("url") ?: return, intent.getBooleanExtra("isMatch", true))
    }

    private fun load(url: String, isMatch: Boolean) {
        OkHttpUtils.get().url(url).build().execute(object : StringCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                ToastUtils.show("加载失败")
            }

            override fun onResponse(response: String?, id: Int) {
                val text = response ?: ""
                // With isMatch, every link ending in .mp4, .m3u8, .mov or .webm is taken in reply
                // order; a reply holding two .mp4 links and a .jpg link yields two videos.
                val links = if (isMatch) VIDEO_LINK.findAll(text).map { it.value }.toList() else listOf(text.trim())
                // Empty strings are dropped, so a blank reply in single-link mode leaves the list
                // empty and shows the no-video toast.
                videos.addAll(links.filter { it.isNotEmpty() }.map { VideoItem(it) })
                adapter.notifyDataSetChanged()
                if (videos.isEmpty()) ToastUtils.show("暂无视频") else play(0)
            }
        })
    }

    private fun play(position: Int) {
        // Settling again on the page already playing rebinds nothing.
        if (position == adapter.currentPlayerIndex) return
        val old = adapter.currentPlayerIndex
        adapter.currentPlayerIndex = position
        // A negative index means no row was playing yet, so only the new row is rebound.
        if (old >= 0) adapter.notifyItemChanged(old)
        adapter.notifyItemChanged(position)
    }

    private companion object {
        /**
         * Lazy matching ends a link at the first video extension, optionally followed by a query
         * string; whitespace, quotes and angle brackets end the link. IGNORE_CASE also accepts
         * .MP4.
         */
        val VIDEO_LINK = Regex("https?://[^\\s\"'<>]+?\\.(?:mp4|m3u8|mov|webm)(?:\\?[^\\s\"'<>]*)?", RegexOption.IGNORE_CASE)
    }
}
