/*
 * Binds each wallpaper map to a card that loads its cover with Glide. Tap and long press are
 * forwarded to two separately set listeners of the same interface. The list is held by reference
 * through BaseAdapter, so rows appended to it appear only after a notify.
 */
package com.ralverel.simple.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.ralverel.simple.base.BaseAdapter;
import com.ralverel.simple.databinding.ItemWallpaperTwoTool2Binding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Video wallpaper grid: each row shows the cover ("img") of one video. It keeps the list it is given,
 * so rows appended to that list show after a notify.
 */
public class WallpaperTwo2Adapter extends BaseAdapter<HashMap<String, Object>> {

    public interface OnItemClickListener {
        void onItemClick(View view, HashMap<String, Object> map, int position);
    }

    /**
     * Both listeners are optional; each is checked when its event fires, so either can be set
     * before or after rows are bound.
     */
    private OnItemClickListener onItemClickListener, onLongItemClickListener;

    public WallpaperTwo2Adapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnItemClickListener listener) {
        onLongItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int index, HashMap<String, Object> bean) {
        // A single view type, so every row inflates the same binding class.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallpaperTwoTool2Binding.class;
    }

    @Override
    public void onBindView(ViewBinding holder, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemWallpaperTwoTool2Binding binding = (ItemWallpaperTwoTool2Binding) holder;
        // A missing "img" key is passed to Glide as the text "null".
        Glide.with(context).load(String.valueOf(bean.get("img"))).into(binding.image);
        binding.cardview1.setOnClickListener(v -> {
            // position is the index captured when the row was bound, not one read at tap time.
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, bean, position);
        });
        binding.cardview1.setOnLongClickListener(v -> {
            if (onLongItemClickListener != null) onLongItemClickListener.onItemClick(v, bean, position);
            // Returning true consumes the long press even when no listener is set, so no tap
            // follows it.
            return true;
        });
    }
}
