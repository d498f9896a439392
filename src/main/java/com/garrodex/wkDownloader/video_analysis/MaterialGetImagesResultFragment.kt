/*
 * Shows the images of a ParserRecordEntity in a two-column grid, with the entity title above them,
 * and queues downloads with Aria. The entity is kept in the arguments, so it survives recreation
 * through the no-argument constructor. onInitView copies the entity's image URLs into imageItems,
 * which both the adapter and downloadAllImages read. Batch and per-image downloads pass the same
 * login and VIP checks, and the batch button checks storage permission first. Downloads run in
 * lifecycleScope, so a pending loop is cancelled when the fragment is destroyed.
 */
package com.garrodex.wkDownloader.video_analysis

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.arialyy.aria.core.Aria
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.ralverel.simple.SimpleHelperBridge
import com.ralverel.simple.base.BaseFragment
import com.ralverel.simple.utils.SystemDownloadTool
import com.ralverel.simple.utils.Utils
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.config.AppConfig
import com.garrodex.wkDownloader.databinding.FragmentMaterialGetImagesResultBinding
import com.garrodex.wkDownloader.dialog.MyDialog
import com.garrodex.wkDownloader.dialog.MyVipDialog
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip.utils.FileUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MaterialGetImagesResultFragment() :
    BaseFragment<FragmentMaterialGetImagesResultBinding>() {
    /**
     * Stores the entity under "entity" in the arguments. The entity getter casts it back.
     */
    constructor(entity: ParserRecordEntity) : this() { arguments = Bundle().apply { putSerializable("entity", entity) } }
    /**
     * The entity is read again on every access. requireArguments throws if the fragment was built
     * without arguments.
     */
    private val entity get() = requireArguments().getSerializable("entity") as ParserRecordEntity


    override fun lazyLoad() {
    }

    // Data class for image items
    data class ImageItem(val url: String)


    /**
     * The adapter is created with the fragment and attached to the RecyclerView in onInitView.
     */
    private val adapter = ImageAdapter()

    private val imageItems = mutableListOf<ImageItem>()


    override fun onInitView(
        savedInstanceState: Bundle?,
        pBinding: FragmentMaterialGetImagesResultBinding,
        activity: FragmentActivity
    ) {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        /**
         * Clearing first keeps the list equal to entity.images, in the same order. entity.images
         * must not be null.
         */
        imageItems.clear()
        entity.images!!.iterator().forEach {
            imageItems.add(ImageItem(it))
        }


        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)
        adapter.addData(imageItems)
        binding.text.text = entity.title

        /**
         * Copies the title text to the clipboard.
         */
        binding.tvCopy.setOnClickListener {
            Utils.putTextIntoClip(requireActivity(), entity.title)
        }
        // 全部下载按钮
        binding.fab2.setOnClickListener {
            // The checks run in this order: permission, then login, then VIP. Each failed check
            // shows a prompt and returns without downloading.
            if (!SimpleHelperBridge.checkPermission(context)) {
                SimpleHelperBridge.getPermission(context)
                return@setOnClickListener
            }
            if (!UserHelper.isLogin()) {
                MyDialog.showDialog("请先登录哦", requireContext()) {
                    // A callback value of 0 opens login. Any other value does nothing here.
                    if (it == 0) {
                        LoginActivity.start(requireActivity())
                    }

                }
                return@setOnClickListener
            }
            if (!UserHelper.isVip()) {
                MyVipDialog.showDialog(AppConfig.vipHint, requireContext()) {
                    if (it == 0) {
                        BuyVipActivity.startSelf(requireContext())
                    }

                }
                return@setOnClickListener
            }
            downloadAllImages()
        }


        // 设置点击事件
        adapter.setOnItemClickListener { _, view, position ->
            showImagePreview(view, position)
        }
    }

    /**
     * Shows an indefinite snackbar, then creates one Aria task per item in list order. The
     * snackbar is dismissed and a toast is shown after the last task is created.
     */
    private fun downloadAllImages() {
        // 显示进度提示
        var snackbar = Snackbar.make(binding.fab2, "正在添加所有下载任务,请勿退出...", BaseTransientBottomBar.LENGTH_INDEFINITE)
        snackbar.show()
        lifecycleScope.launch {
            // 这里实现批量下载逻辑
            var i = 1
            imageItems.iterator().forEach {
                val time = System.currentTimeMillis()
                // The counter keeps names distinct when two items share a millisecond. For
                // example, the second item at time T becomes Image-T-2.png.
                var output =
                    "${FileUtil.getExternalStorageDir()}/${getString(R.string.app_name)}/图片/Image-${time}-${i}.png"
                // Creates the folder before Aria writes into it.
                java.io.File(output).parentFile?.mkdirs()
                Aria.download(context)
                    .load(it.url)

                    .ignoreCheckPermissions()   //设置了路径就不用检查权限
                    .ignoreFilePathOccupy()     //设置了路径就不用检查重复任务
                    .setExtendField(it.url)
                    .setFilePath(output)
                    .create()
                // 下载完成后再刷新相册
                SystemDownloadTool.onComplete(requireContext(), output, true, null)

                // Pauses 100 ms between tasks, so queuing 5 items takes at least 500 ms before the
                // toast appears.
                delay(100)
                i++
            }
            // 显示完成提示
            snackbar.dismiss()
            ToastUtils.showToast(
                requireActivity(), "已全部添加至下载列表"
            )

        }
    }

    private fun showImagePreview(view: View, position: Int) {
        val images = arrayListOf<String>().apply {
            addAll(entity.images!!)
        }
        // Opens a preview of the full entity.images list at the tapped position, starting from the
        // tapped view. The preview has a black background, no save button, and ignores taps
        // outside it.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .navigationBarColor(Color.BLACK)
            .dismissOnTouchOutside(false)
            .asCustom(PhotoPreviewPopup(requireActivity())
                .setImageUrls(entity.images)
                .setSrcView(view, null, position)
                .isShowSaveButton(false)
                .apply {
                    setBgColor(Color.BLACK)
                }).show()
    }

    /**
     * Queues one image named from the timestamp alone, such as Image-T.png. The storage root comes
     * from the simple library's FileUtil.
     */
    private fun downloadSingleImage(item: ImageItem) {
        lifecycleScope.launch {
            val time = System.currentTimeMillis()
            var output =
                "${com.ralverel.simple.utils.FileUtil.getExternalStorageDir()}/${getString(R.string.app_name)}/图片/Image-${time}.png"
            java.io.File(output).parentFile?.mkdirs()
            Aria.download(context)
                .load(item.url)

                .ignoreCheckPermissions()   //设置了路径就不用检查权限
                .ignoreFilePathOccupy()     //设置了路径就不用检查重复任务
                .setExtendField(item.url)
                .setFilePath(output)
                .create()
            // 下载完成后再刷新相册
            SystemDownloadTool.onComplete(requireContext(), output, true, null)

            // The toast appears 100 ms after the task is created.
            delay(100)

            ToastUtils.showToast(
                requireActivity(), "已添加下载任务"
            )

        }
    }

    // RecyclerView Adapter
    inner class ImageAdapter :
        BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.item_image_parser_resul) {

        /**
         * Loads the cell image with Glide. It then binds a download listener that runs the same
         * login and VIP checks as the batch button before queuing this item. The listener is set
         * again on every bind, so a recycled holder refers to its current item.
         */
        override fun convert(holder: BaseViewHolder, item: ImageItem) {
            val ivImage = holder.getView<ImageView>(R.id.ivImage)
            val download = holder.getView<TextView>(R.id.download)
            // 加载网络图片
            Glide.with(ivImage).load(item.url).into(ivImage)
            download.setOnClickListener {
                if (!UserHelper.isLogin()) {
                    MyDialog.showDialog("请先登录哦", requireContext()) {
                        if (it == 0) {
                            LoginActivity.start(requireActivity())
                        }

                    }
                    return@setOnClickListener
                }
                if (!UserHelper.isVip()) {
                    MyVipDialog.showDialog(AppConfig.vipHint, requireContext()) {
                        if (it == 0) {
                            BuyVipActivity.startSelf(requireContext())
                        }

                    }
                    return@setOnClickListener
                }
                downloadSingleImage(item)
            }
        }
    }

}
