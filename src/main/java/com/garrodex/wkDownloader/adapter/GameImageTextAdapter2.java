package com.garrodex.wkDownloader.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.model.GameImagTextModel;

/**
 * A grid tile of the home sections (the mini games): picture above its name.
 */
public class GameImageTextAdapter2 extends BaseQuickAdapter<GameImagTextModel, BaseViewHolder> {

    public GameImageTextAdapter2() {
        super(R.layout.item_game_image_text2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GameImagTextModel item) {
        Glide.with(getContext()).load(item.getImageUrl()).into((ImageView) holder.getView(R.id.image));
        holder.setText(R.id.name, item.getName());
    }
}
