/*
 * Shows two fixed remote images and lets the user open the first one in a large preview.
 * onInitView sets nothing up, so Glide fetches both images only when lazyLoad runs. Tapping the
 * first image passes that same URL and the tapped view to XPopupUtilsKt.showPicPreview.
 */
package com.garrodex.wkDownloader.video_analysis

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.ralverel.simple.base.BaseFragment
import com.garrodex.wkDownloader.databinding.FragmentMaterialGetCourseBinding

class MaterialGetCourseFragment : BaseFragment<FragmentMaterialGetCourseBinding>() {

    override fun onInitView(
        savedInstanceState: Bundle?,
        pBinding: FragmentMaterialGetCourseBinding,
        activity: FragmentActivity
    ) {
    }

    override fun lazyLoad() {
        Glide.with(binding.imageView)
            .load("https://img.alicdn.com/imgextra/i4/1842647184/O1CN01k96hMy22wKRb8bLvz_!!1842647184.png")
            .into(binding.imageView)
        Glide.with(binding.imageView2)
            .load("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01Fraap122wKRbRIhfs_!!1842647184.png")
            .into(binding.imageView2)
        /**
         * 点击预览大图
         */
        binding.imageView.setOnClickListener {
            // The listener is attached only to imageView, so casting the clicked view to ImageView
            // always holds. The second image has no click handling.
            XPopupUtilsKt.showPicPreview(
                requireActivity(), it as ImageView,
                "https://img.alicdn.com/imgextra/i4/1842647184/O1CN01k96hMy22wKRb8bLvz_!!1842647184.png"
            )
        }
    }


}
