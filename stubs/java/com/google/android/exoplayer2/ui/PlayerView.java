// Stands in for ExoPlayer 2's PlayerView (com.google.android.exoplayer2.ui): a VideoView its SimpleExoPlayer drives.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends VideoView {
    private SimpleExoPlayer player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * There is no main-thread check here, unlike ExoPlayer's PlayerView, which asserts that
     * setPlayer runs on the main looper.
     */
    public void setPlayer(SimpleExoPlayer player) {
        if (this.player == player) return;
        SimpleExoPlayer old = this.player;
        this.player = player;
        if (old != null) old.attach(null);
        if (player != null) player.attach(this);
    }
}
