/*
 * Shows a scrolling list of videos, each row a PlayerView backed by its own ExoPlayer. Each time a
 * row is bound, VideoViewHolder.bind builds and prepares a new player for that row's URL. Only the
 * row whose position equals currentPlayerIndex starts playing. That row's player is stored in
 * currentPlayer, and the previous current player is released.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.garrodex.wkDownloader.R

class BellePlayAdapter(private val videoList: List<VideoItem>,
                                            private val onItemClick: (Int) -> Unit
) :
    RecyclerView.Adapter<BellePlayAdapter.VideoViewHolder>() {

    /**
     * The player of the row at currentPlayerIndex; it is released and replaced whenever that row
     * is bound again.
     */
    private var currentPlayer: SimpleExoPlayer? = null // 这里使用ExoPlayer的SimpleExoPlayer
    /**
     * Set from outside; -1 matches no position, so no row autoplays until it is changed.
     */
    var currentPlayerIndex = -1

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val videoPlayer: PlayerView = itemView.findViewById(R.id.video_player)
        fun bind(videoItem: VideoItem, position: Int) {
            if (videoPlayer.player != currentPlayer) videoPlayer.player?.release() // 释放此行上次绑定的ExoPlayer
            val player = SimpleExoPlayer.Builder(itemView.context).build() // 构建ExoPlayer
            val mediaItem = MediaItem.fromUri(videoItem.videoUrl)
            player.setMediaItem(mediaItem) // 设置ExoPlayer的数据源
            player.prepare()

            if (position == currentPlayerIndex) {
                currentPlayer?.release() // 释放之前的ExoPlayer
                currentPlayer = player
                player.playWhenReady = true
                videoPlayer.player = player
            } else {
                // Other rows keep a prepared but stopped player attached to their view.
                player.stop()
                videoPlayer.player = player
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_belle_play, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val videoItem = videoList[position]
        holder.bind(videoItem,position)
    }

    override fun getItemCount() = videoList.size
}
