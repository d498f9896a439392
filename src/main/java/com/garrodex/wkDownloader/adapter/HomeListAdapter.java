/*
 * Binds each HomeListModelV2 to one item_home_list tile, taking the icon URL, background, text
 * colour, description and arrow drawable from the item, so tiles differ only through their data.
 */
package com.garrodex.wkDownloader.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.model.HomeListModelV2;

/**
 * The home grid's tiles: icon, name in the tile's colour, description, arrow, and a hot mark.
 */
public class HomeListAdapter extends BaseQuickAdapter<HomeListModelV2, BaseViewHolder> {

    public HomeListAdapter() {
        super(R.layout.item_home_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeListModelV2 item) {
        Glide.with(getContext()).load(item.getIconUrl()).into((ImageView) holder.getView(R.id.icon));
        // getBtnBg must be a drawable resource id, while getColor must be the colour value itself,
        // since setTextColor takes a colour rather than a resource id.
        holder.getView(R.id.layout).setBackgroundResource(item.getBtnBg());
        TextView name = holder.getView(R.id.name);
        name.setText(item.getName());
        name.setTextColor(item.getColor());
        holder.setText(R.id.desc, item.getDesc());
        holder.setImageResource(R.id.arrow, item.getArrowIcon());
        // Uses GONE rather than INVISIBLE, so a tile without the hot mark leaves no gap for it.
        holder.getView(R.id.hot).setVisibility(item.isHot() ? View.VISIBLE : View.GONE);
    }
}
