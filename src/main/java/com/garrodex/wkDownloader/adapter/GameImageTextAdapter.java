/*
 * Binds a row by loading the item's image URL into image through Glide and setting its name. The
 * package-private constructor lets a subclass use another layout, which must hold the same image
 * and name ids.
 */
package com.garrodex.wkDownloader.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.model.GameImagTextModel;

/**
 * A list row of the home sections: picture and name.
 */
public class GameImageTextAdapter extends BaseQuickAdapter<GameImagTextModel, BaseViewHolder> {

    public GameImageTextAdapter() {
        this(R.layout.item_game_image_text);
    }

    GameImageTextAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GameImagTextModel item) {
        Glide.with(getContext()).load(item.getImageUrl()).into((ImageView) holder.getView(R.id.image));
        holder.setText(R.id.name, item.getName());
    }
}
