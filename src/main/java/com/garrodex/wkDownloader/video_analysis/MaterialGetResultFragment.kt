/*
 * Plays and shows one parsed video held as a Serializable ParserRecordEntity in the fragment
 * arguments. onInitView wires the buttons, sets up the player from the base class, then passes it
 * the entity's url and shows the title and original link. Saving and copying the link run only for
 * a logged-in VIP user; copying the title needs no account. A public no-arg constructor is kept
 * beside the entity constructor for fragment recreation.
 */
package com.garrodex.wkDownloader.video_analysis

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerView

import com.google.android.material.snackbar.Snackbar
import com.kongzue.dialogx.dialogs.PopTip
import com.ralverel.simple.utils.AriaDownloadHelper
import com.ralverel.simple.utils.Utils
import com.ralverel.simple.activity.DownloadActivity
import com.garrodex.wkDownloader.config.AppConfig
import com.garrodex.wkDownloader.databinding.FragmentMaterialGetResultBinding
import com.garrodex.wkDownloader.dialog.MyDialog
import com.garrodex.wkDownloader.dialog.MyVipDialog
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper

class MaterialGetResultFragment() : BaseExoVideoPlayerFragment<FragmentMaterialGetResultBinding>() {
    /**
     * Stored in arguments rather than a field, so the entity survives recreation through the
     * no-arg constructor.
     */
    constructor(entity: ParserRecordEntity) : this() { arguments = Bundle().apply { putSerializable("entity", entity) } }
    /**
     * Each access deserializes afresh; it throws if the fragment was built without arguments.
     */
    private val entity get() = requireArguments().getSerializable("entity") as ParserRecordEntity
    override fun onInitView(
        savedInstanceState: Bundle?,
        pBinding: FragmentMaterialGetResultBinding,
        activity: FragmentActivity
    ) {
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.btnSave.setOnClickListener {
            val title = "视频" + entity.title + ".mp4"
            // Login is checked before VIP, so a user who is not logged in never sees the VIP
            // dialog. In both cases the click stops here, and only dialog choice 0 opens the login
            // or purchase page.
            if (!UserHelper.isLogin()) {
                MyDialog.showDialog("请先登录哦", requireContext()) { i ->
                    if (i == 0) {
                        LoginActivity.start(requireActivity())
                    }
                }
                return@setOnClickListener
            }
            if (!UserHelper.isVip()) {
                MyVipDialog.showDialog(AppConfig.vipHint,
                    requireContext()) { i ->
                    if (i == 0) {
                        BuyVipActivity.startSelf(requireContext())
                    }
                }
                return@setOnClickListener
            }

            saveVideo()
        }
        // Copies whatever the title view shows; there is no login or VIP check.
        binding.btnCopyTitle.setOnClickListener {
            Utils.putTextIntoClip(requireActivity(),
                binding.text.text.toString())
            PopTip.show("已复制").iconSuccess()
        }
        // Same login-then-VIP gate as the save button.
        binding.btnCopyLink.setOnClickListener {
            if (!UserHelper.isLogin()) {
                MyDialog.showDialog("请先登录哦", requireContext()) { i ->
                    if (i == 0) {
                        LoginActivity.start(requireActivity())
                    }
                }
                return@setOnClickListener
            }
            if (!UserHelper.isVip()) {
                MyVipDialog.showDialog(AppConfig.vipHint,
                    requireContext()) { i ->
                    if (i == 0) {
                        BuyVipActivity.startSelf(requireContext())
                    }
                }
                return@setOnClickListener
            }

            // Copies originalUrl from tvLink, not the playable url used for playback and download.
            Utils.putTextIntoClip(requireActivity(),
                binding.tvLink.text.toString())
            PopTip.show("已复制").iconSuccess()
        }
        binding.btnDownAudio.setOnClickListener {

        }
        initializePlayerAndFullscreen()
        setUrlAndTitle(entity.url, entity.title)
        binding.tvLink.text = entity.originalUrl
    }

    /**
     * Queues entity.url for download and offers a snackbar action that opens DownloadActivity. In
     * this fragment it is only reached after both account checks pass.
     */
    fun saveVideo() {
        AriaDownloadHelper.downloadVideo(requireContext(), entity.url)
        Snackbar.make(binding.root, "已添加到下载列表", Snackbar.LENGTH_LONG)
            .setAction("前往") {
                startActivity(Intent(requireActivity(), DownloadActivity::class.java))
            }
            .show()
    }

    /**
     * Supplies this layout's player and toolbar views to the base player fragment.
     */
    override val playerView: PlayerView
        get() = binding.playerView
    override val toolbar: View
        get() = binding.toolbar

    /**
     * Left empty, so all setup happens in onInitView.
     */
    override fun lazyLoad() {

    }

    private fun initializePlayerAndFullscreen() {
        initializePlayer()
        setupFullscreenButton()
    }

    /**
     * audio defaults to empty, and the only call passes none, so the audio row and its button are
     * always hidden here.
     */
    private fun setUrlAndTitle(url: String, title: String, audio: String = "") {
        setVideoUrl(url)
        binding.text.text = title
        if (audio.isEmpty()) {
            binding.llAudio.visibility = View.GONE
            binding.btnDownAudio.visibility = View.GONE
        } else {
            binding.llAudio.visibility = View.VISIBLE
            binding.btnDownAudio.visibility = View.VISIBLE
        }
    }
}
