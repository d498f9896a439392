/*
 * Builds the video-analysis screen: a URL box with paste and start buttons, plus five two-column
 * grids of platform tiles, each backed by its own VideoAnalysisAdapter. onCreateView inflates the
 * layout into root first, then fills every grid and wires the buttons, so every helper relies on
 * root already being set. Where a tile click does something, it routes by the tile's name to a
 * parse or add-URL screen and reports a usage event named after the tile. The start button checks
 * the typed text and opens SniffingActivity with the short URL taken from it.
 */
package com.garrodex.wkDownloader.video_analysis

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.PopTip
import com.garrodex.wkDownloader.EventReportHelper
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.VideoParsing.AddUrlPopupActivity
import com.garrodex.wkDownloader.VideoParsing.ShortVideoActivityV2
import com.garrodex.wkDownloader.activity.AtlasParseActivity
import com.garrodex.wkDownloader.config.AppConfig
import com.garrodex.wkDownloader.dialog.MyDialog
import com.garrodex.wkDownloader.dialog.MyVipDialog
import com.garrodex.wkDownloader.fragment.BaseFragment
import com.garrodex.wkDownloader.utils.Utils
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper

class VideoAnalysisFragment : BaseFragment() {
    /**
     * Set once in onCreateView and read by every initView helper; reading it before that throws
     * because it is lateinit.
     */
    private lateinit var root: View
    private lateinit var urlEditText: EditText
    private lateinit var sniff: Button
    private lateinit var start: Button

    companion object {
        fun newInstance(): VideoAnalysisFragment {
            return VideoAnalysisFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.fragment_video_analysis_v2, container, false)
        // 初始化视图
        initView()
        initView2()
        initView3()
        initView4()
        initView5()
        // 初始化输入框和按钮
        urlEditText = root.findViewById(R.id.url_edit_text)
        sniff = root.findViewById(R.id.sniff)
        // setText replaces whatever is in the box with the clipboard contents rather than
        // appending.
        sniff.setOnClickListener {
            urlEditText.setText(Utils.getClipboardText2(context))
        }
        start = root.findViewById(R.id.start)
        start.setOnClickListener {
            // Trimmed so a box holding only spaces counts as empty.
            val inputText = urlEditText.text.toString().trim()
            if (inputText.isEmpty()) {
                PopTip.show("请输入网址").iconError()
                return@setOnClickListener
            }

            // 提取短链接后校验网址格式
            val shortUrl = VideoPlatformChecker.getShortUrl(inputText)
            // Validation runs on the short URL extracted from the text, but the full trimmed text
            // is what gets passed on; startSniffingActivity extracts the short URL again before
            // launching.
            if (!isValidUrl(shortUrl)) {
                PopTip.show("请输入正确的网址").iconError()
                return@setOnClickListener
            }

            // 启动嗅探 Activity
            startSniffingActivity(inputText)
        }

        return root
    }

    private fun initView() {
        val rv = root.findViewById<RecyclerView>(R.id.rv_video_platforms)
        rv.layoutManager = GridLayoutManager(context, 2)
        val adapter = VideoAnalysisAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val platform = adapter.getItem(position)
            // Only the 1.0 tile opens the add-URL popup; every other tile in this grid opens
            // ShortVideoActivityV2 with its own name.
            if (platform.name == "短视频解析1.0") {
                AddUrlPopupActivity.start(context, "短视频解析1.0")
            } else {
                ShortVideoActivityV2.start(requireActivity(), platform.name)
            }
            // The cast requires the host activity to be an AppCompatActivity, otherwise the click
            // throws ClassCastException.
            EventReportHelper.submit(
                context as AppCompatActivity, "功能使用_" + platform.name,
                "", "", null
            )
        }

        // The third argument is not read by VideoAnalysisAdapter, which shows only the name and
        // icon.
        adapter.addData(VideoPlatform("短视频解析1.0", R.drawable.ic_video_01, R.drawable.bg_yellow_button_color))

        adapter.addData(VideoPlatform("短视频解析2.0", R.drawable.ic_video_02, R.drawable.bg_red_button_color))


        rv.adapter = adapter
    }

    private fun initView2() {
        val rv = root.findViewById<RecyclerView>(R.id.rv_video_platforms2)
        rv.layoutManager = GridLayoutManager(context, 2)
        val adapter = VideoAnalysisAdapter()
        adapter.setOnItemClickListener { _, _, _ ->
        }

        adapter.addData(VideoPlatform("抖音主页", R.drawable.icon_97, R.drawable.icon_97))
        adapter.addData(VideoPlatform("TikTok主页", R.drawable.icon_176, R.drawable.icon_176))
        adapter.addData(VideoPlatform("YouTube频道页", R.drawable.icon_169, R.drawable.icon_169))
        adapter.addData(VideoPlatform("Instagrm主页", R.drawable.icon_173, R.drawable.icon_173))

        rv.adapter = adapter
    }

    private fun initView3() {
        val rv = root.findViewById<RecyclerView>(R.id.rv_video_platforms3)
        rv.layoutManager = GridLayoutManager(context, 2)
        val adapter = VideoAnalysisAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val platform = adapter.getItem(position)
            // The 1.0 tile is gated: a logged-out user gets a login prompt, a logged-in non-VIP
            // gets the VIP prompt, and only a VIP reaches AtlasParseActivity.
            if (platform.name == "图集解析1.0") {
                if (!UserHelper.isLogin()) {
                    // Choice 0 opens the login screen; no other choice starts anything here, and
                    // the click ends without reporting an event.
                    MyDialog.showDialog("请先登录哦", requireContext()) { which ->
                        if (which == 0) {
                            LoginActivity.start(requireActivity())
                        }
                    }
                    return@setOnItemClickListener
                }
                if (!UserHelper.isVip()) {
                    MyVipDialog.showDialog(AppConfig.vipHint, requireContext()) { which ->
                        if (which == 0) {
                            BuyVipActivity.startSelf(requireActivity())
                        }
                    }
                    return@setOnItemClickListener
                }
                // Passes the tile name under the key source.
                context!!.startActivity(Intent(context, AtlasParseActivity::class.java).putExtra("source", "图集解析1.0"))
            } else {
                AddUrlPopupActivity.start(context, "图集解析2.0")
            }
            // Reached only for the 2.0 tile or for a VIP on the 1.0 tile, since both gates above
            // return before this point.
            EventReportHelper.submit(
                context as AppCompatActivity, "功能使用_" + platform.name,
                "", "", null
            )
        }
        adapter.addData(VideoPlatform("图集解析1.0", R.drawable.icon_44, R.drawable.bg_blue_button_color))

        adapter.addData(VideoPlatform("图集解析2.0", R.drawable.icon_185, R.drawable.bg_yellow_button_color))

        rv.adapter = adapter
    }

    private fun initView4() {
        val rv = root.findViewById<RecyclerView>(R.id.rv_video_platforms4)
        rv.layoutManager = GridLayoutManager(context, 2)
        val adapter = VideoAnalysisAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val platform = adapter.getItem(position)
        }


        adapter.addData(VideoPlatform("TikTok", R.drawable.icon_176, R.drawable.icon_176))
        adapter.addData(VideoPlatform("YouTube", R.drawable.icon_169, R.drawable.icon_169))
        adapter.addData(VideoPlatform("Twitter", R.drawable.icon_174, R.drawable.icon_174))
        adapter.addData(VideoPlatform("Facebook", R.drawable.icon_168, R.drawable.icon_168))
        adapter.addData(VideoPlatform("Instagram", R.drawable.icon_173, R.drawable.icon_173))
        adapter.addData(VideoPlatform("Likee", R.drawable.icon_171, R.drawable.icon_171))
        adapter.addData(VideoPlatform("Twitch", R.drawable.icon_172, R.drawable.icon_172))
        adapter.addData(VideoPlatform("Pinterest", R.drawable.icon_175, R.drawable.icon_175))

        rv.adapter = adapter
    }

    private fun initView5() {
        val rv = root.findViewById<RecyclerView>(R.id.rv_video_platforms5)
        rv.layoutManager = GridLayoutManager(context, 2)
        val adapter = VideoAnalysisAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val platform = adapter.getItem(position)
            // Every tile here opens the add-URL popup with its own name, e.g. tapping 淘宝 starts it
            // with 淘宝.
            AddUrlPopupActivity.start(context, platform.name)
            EventReportHelper.submit(
                context as AppCompatActivity, "功能使用_" + platform.name,
                "", "", null
            )
        }


        adapter.addData(VideoPlatform("京东", R.drawable.icon_180, R.drawable.bg_blue_button_color))
        adapter.addData(VideoPlatform("咸鱼", R.drawable.icon_181, R.drawable.bg_yellow_button_color))
        adapter.addData(VideoPlatform("考拉海购", R.drawable.icon_182, R.drawable.bg_red_button_color))
        adapter.addData(VideoPlatform("天猫", R.drawable.icon_183, R.drawable.bg_red_button_color))
        adapter.addData(VideoPlatform("淘宝", R.drawable.icon_179, R.drawable.bg_violet_button_color))

        rv.adapter = adapter
    }

    // 启动嗅探 Activity
    private fun startSniffingActivity(url: String) {
        // Any exception from launching is shown as an error tip instead of crashing, including the
        // IllegalStateException that requireActivity throws when the fragment is detached.
        try {
            SniffingActivity.start(requireActivity(), VideoPlatformChecker.getShortUrl(url))
        } catch (e: Exception) {
            PopTip.show("启动失败：${e.message}").iconError()
        }
    }

    /**
     * Accepts text that fits the loose pattern (optional http or https scheme, host labels,
     * optional port and path) or, failing that, any text containing a dot; e.g. "abc" passes as a
     * bare host, while "hello world" fails both and returns false.
     */
    private fun isValidUrl(url: String): Boolean {
        return try {
            // 简单验证URL格式
            url.matches(Regex("^(https?://)?([\\w-]+\\.)*[\\w-]+(\\.[a-zA-Z]{2,})?(:\\d+)?(/.*)?$")) ||
                url.contains(".")
        } catch (e: Exception) {
            // Any exception during matching counts as invalid input.
            false
        }
    }
}
