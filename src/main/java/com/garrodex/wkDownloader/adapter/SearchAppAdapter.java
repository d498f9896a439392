/*
 * Binds each SearchAppData by loading its icon through Glide and setting its name, size and info
 * as text. The caller passes the layout, which must contain the icon, name, size and info ids.
 */
package com.garrodex.wkDownloader.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.model.SearchAppData;

/**
 * A row of the daily-app list: icon, name, size and a line about the app.
 */
public class SearchAppAdapter extends BaseQuickAdapter<SearchAppData, BaseViewHolder> {

    public SearchAppAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchAppData item) {
        Glide.with(getContext()).load(item.getIcon()).into((ImageView) holder.getView(R.id.icon));
        holder.setText(R.id.name, item.getName());
        holder.setText(R.id.size, item.getSize());
        holder.setText(R.id.info, item.getInfo());
    }
}
