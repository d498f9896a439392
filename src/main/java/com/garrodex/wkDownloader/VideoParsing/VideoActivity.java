/*
 * startSelf passes the stream address and the title as extras. onCreate reads them back to title
 * the toolbar, set up the player and, on the save button, hand both to the download helper.
 */
package com.garrodex.wkDownloader.VideoParsing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BaseActivity;
import com.ralverel.simple.utils.AriaDownloadHelper;

/**
 * Plays one parsed video stream under its title; its save button queues the stream in the 视频 folder, named after the title.
 */
public class VideoActivity extends BaseActivity {
    private PlayerView playerView;

    public static void startSelf(Context context, String cover, String videoUrl, String name) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("url", videoUrl);
        intent.putExtra("name", name);
        // A non-Activity context has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        initToolbar(getIntent().getStringExtra("name"));
        playerView = findViewById(R.id.playerView);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(playerView);
        playerView.setMediaController(controller);
        playerView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        playerView.start();
        // The extras are read again on each tap, so the address queued is the one being played.
        findViewById(R.id.save).setOnClickListener(v -> {
            AriaDownloadHelper.INSTANCE.downloadVideo(this, getIntent().getStringExtra("url"), getIntent().getStringExtra("name"));
            // The toast follows straight after the helper call returns and does not wait for the
            // download.
            Toast.makeText(this, "已添加到下载列表", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback when the screen leaves the foreground.
        playerView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped when the activity is destroyed.
        playerView.stopPlayback();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // No menu items are handled here.
        return false;
    }
}
