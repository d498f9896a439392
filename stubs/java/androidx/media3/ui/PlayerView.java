// Stands in for media3's PlayerView (androidx.media3.ui): a plain VideoView (setVideoURI, start, pause, stopPlayback).
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class PlayerView extends VideoView {
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
