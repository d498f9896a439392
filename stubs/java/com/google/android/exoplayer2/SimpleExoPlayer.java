// Stands in for ExoPlayer 2's SimpleExoPlayer (com.google.android.exoplayer2): drives the VideoView of the PlayerView it is set on.
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ui.PlayerView;

public class SimpleExoPlayer {
    private MediaItem mediaItem;
    private boolean prepared, playWhenReady, released;
    private PlayerView view;
    private Uri shownUri;

    public static class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        apply();
    }

    public void prepare() {
        prepared = true;
        apply();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        apply();
    }

    /** Back to idle: prepare() is needed before it plays again. */
    public void stop() {
        prepared = false;
        apply();
    }

    public void release() {
        released = true;
        stop();
        if (view != null) view.setPlayer(null);
    }

    public boolean isReleased() {
        return released;
    }

    /** Called by PlayerView.setPlayer: the view this player now draws into (null when taken off). */
    public void attach(PlayerView view) {
        if (this.view != null && this.view != view) this.view.stopPlayback();
        this.view = view;
        shownUri = null;
        apply();
    }

    private void apply() {
        if (view == null) return;
        if (!prepared || mediaItem == null) {
            view.stopPlayback();
            shownUri = null;
            return;
        }
        if (!mediaItem.uri.equals(shownUri)) {
            shownUri = mediaItem.uri;
            view.setVideoURI(shownUri);
        }
        if (playWhenReady) view.start();
        else view.pause();
    }
}
