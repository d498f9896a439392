/*
 * Binds each VideoPlatform to an item_video_platform row by setting the icon from iconResId and
 * the label from name; no other field of the item is shown.
 */
package com.garrodex.wkDownloader.video_analysis

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrodex.wkDownloader.R

class VideoAnalysisAdapter : BaseQuickAdapter<VideoPlatform, BaseViewHolder>(R.layout.item_video_platform) {

    override fun convert(holder: BaseViewHolder, item: VideoPlatform) {
        holder.getView<ImageView>(R.id.iv_platform_icon).setImageResource(item.iconResId)

        holder.getView<TextView>(R.id.tv_platform_name).text = item.name
    }
}
