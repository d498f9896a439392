/*
 * Takes a link typed or pasted into the input, checks it and opens SniffingActivity with the short
 * form from VideoPlatformChecker. Any edit to the input clears the error state on the text input
 * layout.
 */
package com.garrodex.wkDownloader.video_analysis

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.fragment.app.FragmentActivity

import com.kongzue.dialogx.dialogs.PopTip
import com.ralverel.simple.base.BaseFragment
import com.ralverel.simple.utils.Utils
import com.garrodex.wkDownloader.databinding.FragmentMaterialSniffingBinding

/**
 * 素材嗅探主页面
 * 功能：
 * 1. 用户输入视频页面链接
 * 2. 验证链接有效性
 * 3. 启动SniffingActivity
 */
class MaterialSniffingFragment : BaseFragment<FragmentMaterialSniffingBinding>() {

    override fun onInitView(
        savedInstanceState: Bundle?,
        pBinding: FragmentMaterialSniffingBinding,
        activity: FragmentActivity
    ) {
        // 初始化输入监听
        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.textInputLayout.isErrorEnabled = false
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // 粘贴按钮
        binding.paste.setOnClickListener { 
            // Replaces the whole input with the clipboard text.
            binding.et.setText(Utils.paste(context)) 
        }

        // 开始嗅探按钮
        setupClickListeners()
    }

    /**
     * 设置点击事件监听
     */
    private fun setupClickListeners() {
        // 开始嗅探
        binding.btnParse.setOnClickListener {
            // Surrounding whitespace is dropped before the checks, so input of only spaces gets
            // the empty-input tip.
            val url = binding.et.text.toString().trim()
            if (url.isEmpty()) {
                PopTip.show("请输入网址").iconError()
                return@setOnClickListener
            }

            // Validation uses the shortened form, while the trimmed text is passed on and
            // shortened again at launch.
            val shortUrl = VideoPlatformChecker.getShortUrl(url)
            if (!isValidUrl(shortUrl)) {
                PopTip.show("请输入正确的网址").iconError()
                return@setOnClickListener
            }

            startSniffingActivity(url)
        }
    }

    /**
     * 启动SniffingActivity
     */
    private fun startSniffingActivity(url: String) {
        try {
            // Any exception from shortening or launching becomes an error tip showing its message.
            SniffingActivity.start(requireActivity(), VideoPlatformChecker.getShortUrl(url))
        } catch (e: Exception) {
            PopTip.show("启动失败：${e.message}").iconError()
        }
    }

    /**
     * 验证URL有效性
     */
    private fun isValidUrl(url: String): Boolean {
        return try {
            val urlPattern = Regex("^(https?://)?([\\w-]+\\.)*[\\w-]+(\\.[a-zA-Z]{2,})?(:\\d+)?(/.*)?$")
            // Either test suffices. "hello" matches the pattern, "hello world" fails both, and
            // "foo bar.baz" passes only through the dot test.
            url.matches(urlPattern) || url.contains(".")
        } catch (e: Exception) {
            false
        }
    }

    override fun lazyLoad() {
    }
}
