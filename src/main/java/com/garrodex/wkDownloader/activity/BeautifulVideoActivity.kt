package com.garrodex.wkDownloader.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import unnamed.BellePlayAdapter
import unnamed.VideoItem

/**
 * The beauty section's videos, one a page (BellePlayAdapter plays the page in view). Each page is
 * a video the section's address picks at random; reaching the last page fetches another.
 */
class BeautifulVideoActivity : AppCompatActivity() {

    private val videos = ArrayList<VideoItem>()
    private lateinit var adapter: BellePlayAdapter
    private var source = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = intent.getStringExtra(URL) ?: ""
        intent.getStringExtra(VIDEO)?.let { videos.add(VideoItem(it)) }
        val manager = LinearLayoutManager(this)
        val rv = RecyclerView(this)
        rv.layoutManager = manager
        PagerSnapHelper().attachToRecyclerView(rv)
        adapter = BellePlayAdapter(videos) {}
        adapter.currentPlayerIndex = 0
        rv.adapter = adapter
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val position = manager.findFirstCompletelyVisibleItemPosition()
                if (newState != RecyclerView.SCROLL_STATE_IDLE || position < 0 || position == adapter.currentPlayerIndex) return
                val last = adapter.currentPlayerIndex
                adapter.currentPlayerIndex = position
                adapter.notifyItemChanged(last)
                adapter.notifyItemChanged(position)
                if (position == videos.size - 1) loadMore()
            }
        })
        setContentView(rv)
        loadMore()
    }

    private fun loadMore() {
        Thread {
            val video = fetchVideo(source) ?: return@Thread
            runOnUiThread {
                videos.add(VideoItem(video))
                adapter.notifyItemInserted(videos.size - 1)
            }
        }.start()
    }

    companion object {
        private const val URL = "url"
        private const val VIDEO = "video"

        /** Blocking (call it off the main thread): fetches a first video from url, then opens the screen. */
        fun startActivity(activity: Activity?, url: String) {
            if (activity == null) return
            val video = fetchVideo(url)
            if (video == null) {
                activity.runOnUiThread { Toast.makeText(activity, "视频加载失败，请稍后再试", Toast.LENGTH_SHORT).show() }
                return
            }
            activity.startActivity(Intent(activity, BeautifulVideoActivity::class.java).putExtra(URL, url).putExtra(VIDEO, video))
        }

        /** The "url" of the JSON the address answers, or null. */
        private fun fetchVideo(url: String): String? = try {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
                JSONObject(it.body?.string() ?: "").optString("url").ifEmpty { null }
            }
        } catch (e: Exception) {
            null
        }
    }
}
