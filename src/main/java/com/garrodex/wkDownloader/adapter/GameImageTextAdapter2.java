package com.garrodex.wkDownloader.adapter;

import com.garrodex.wkDownloader.R;

/**
 * A grid tile of the home sections (the mini games): picture above its name.
 */
public class GameImageTextAdapter2 extends GameImageTextAdapter {

    public GameImageTextAdapter2() {
        super(R.layout.item_game_image_text2);
    }
}
