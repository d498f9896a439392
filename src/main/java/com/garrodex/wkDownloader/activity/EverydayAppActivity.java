/*
 * Builds a bare FrameLayout as the whole screen and adds one EverydAppFragment into it.
 */
package com.garrodex.wkDownloader.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garrodex.wkDownloader.fragment.EverydAppFragment;

/**
 * 每日应用 (ItemOnClick): the daily-app list, EverydAppFragment, on a screen of its own.
 */
public class EverydayAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container needs an id so the fragment manager can place and restore the fragment in
        // it.
        container.setId(android.R.id.list);
        setContentView(container);
        // After recreation the manager restores the earlier fragment, so adding one again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.list, EverydAppFragment.newInstance("", ""))
                    .commit();
        }
    }
}
