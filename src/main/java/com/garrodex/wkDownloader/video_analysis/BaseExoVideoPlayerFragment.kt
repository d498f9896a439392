package com.garrodex.wkDownloader.video_analysis

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.ralverel.simple.base.BaseFragment

/**
 * Fragment with a video player: plays through the app's video cache, with playback controls, and a
 * long press on the player switches full screen (player over the whole page, toolbar hidden) on and off.
 */
abstract class BaseExoVideoPlayerFragment<VB : ViewBinding> : BaseFragment<VB>() {
    abstract val playerView: PlayerView
    abstract val toolbar: View
    private var fullscreen = false
    private var playerHeight = 0

    fun initializePlayer() {
        val controller = MediaController(requireContext())
        controller.setAnchorView(playerView)
        playerView.setMediaController(controller)
        playerView.setOnPreparedListener { it.isLooping = true }
    }

    fun setupFullscreenButton() {
        playerView.setOnLongClickListener {
            fullscreen = !fullscreen
            val params = playerView.layoutParams
            if (fullscreen) playerHeight = params.height
            params.height = if (fullscreen) ViewGroup.LayoutParams.MATCH_PARENT else playerHeight
            playerView.layoutParams = params
            toolbar.visibility = if (fullscreen) View.GONE else View.VISIBLE
            true
        }
    }

    fun setVideoUrl(url: String) {
        playerView.setVideoURI(Uri.parse(HttpCacheUtils.getCachedHttpUrl(url)))
        playerView.start()
    }

    override fun onPause() {
        super.onPause()
        playerView.pause()
    }

    override fun onDestroyView() {
        playerView.stopPlayback()
        super.onDestroyView()
    }
}
