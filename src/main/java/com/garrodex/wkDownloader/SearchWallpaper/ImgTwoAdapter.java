/*
 * Binds each ImageModel to an item_image2 cell: the title goes into the text view, and the url is
 * loaded by Glide into the image view.
 */
package com.garrodex.wkDownloader.SearchWallpaper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;

/** Grid of pictures: each cell loads its url and shows its title. */
public class ImgTwoAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {

    public ImgTwoAdapter() {
        super(R.layout.item_image2);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageModel item) {
        holder.setText(R.id.textView, item.getTitle());
        // DiskCacheStrategy.ALL caches both the downloaded and the cropped image, so scrolling
        // back reloads from disk. centerCrop fills the cell.
        Glide.with(getContext()).load(item.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .into((ImageView) holder.getView(R.id.imageView));
    }
}
