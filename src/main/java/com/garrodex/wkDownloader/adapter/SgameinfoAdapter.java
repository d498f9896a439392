/*
 * Binds an ImagTextModel to item_button4 by setting only its name; in SgameActivity it serves both
 * the type row and the hero grid.
 */
package com.garrodex.wkDownloader.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.model.ImagTextModel;

/** One button-like row per hero (or hero type) showing its name. */
public class SgameinfoAdapter extends BaseQuickAdapter<ImagTextModel, BaseViewHolder> {

    public SgameinfoAdapter() {
        super(R.layout.item_button4);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImagTextModel item) {
        holder.setText(R.id.name, item.getName());
    }
}
