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
        super(R.layout.item_game_image_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GameImagTextModel item) {
        Glide.with(getContext()).load(item.getImageUrl()).into((ImageView) holder.getView(R.id.image));
        holder.setText(R.id.name, item.getName());
    }
}
