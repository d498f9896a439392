/*
 * Looks up a typed name through ApiClient.checkName and shows the returned data in a list through
 * CheckNameAdapter. A search starts from the search icon or from the keyboard's search or Enter
 * key, and empty input only shows a toast. The request runs on a new background thread, and its
 * Result is handled back on the UI thread. showLoading and showError each set the visibility of
 * the same four views, so the screen is always in one of the loading, list or error states.
 */
package com.ralverel.simple.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.adapter.CheckNameAdapter
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityCheckNameBinding
import com.ralverel.simple.network.ApiClient

/**
 * 姓名查询页面
 */
class CheckNameActivity : BaseActivity<ActivityCheckNameBinding>() {

    private val adapter = CheckNameAdapter()

    override fun initActivity(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL))
            .navigationBarDarkIcon(resources.configuration.uiMode != (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL))
            .init()

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.rvResults.adapter = adapter

        binding.ivSearch.setOnClickListener { performSearch() }

        // Returning true consumes the action; event is null for IME actions, hence the safe call
        // before reading keyCode.
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                performSearch()
                true
            } else {
                false
            }
        }
    }

    private fun performSearch() {
        val name = binding.etSearch.text.toString().trim()
        if (name.isEmpty()) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show()
            return
        }
        showLoading(true)
        // The network call runs off the main thread; all view updates go through runOnUiThread.
        Thread {
            val result = ApiClient.checkName(name)
            runOnUiThread {
                showLoading(false)
                result.fold(
                    onSuccess = { resp ->
                        if (resp.code == 200 && resp.data != null) {
                            adapter.setData(resp.data)
                            binding.rvResults.visibility = View.VISIBLE
                            binding.tvEmpty.visibility = View.GONE
                        } else {
                            showError("查询失败: ${resp.msg}")
                        }
                    },
                    onFailure = { e ->
                        showError("查询错误: ${e.message ?: "未知错误"}")
                    }
                )
            }
        }.start()
    }

    /**
     * After loading ends the list is shown and tvEmpty hidden; a following showError call switches
     * back to the error state.
     */
    private fun showLoading(show: Boolean) {
        binding.loading1.visibility = if (show) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvEmpty.visibility = View.GONE
        binding.rvResults.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun showError(message: String) {
        // loading1 stays visible with the progress bar hidden, so it frames the error text in
        // tvEmpty.
        binding.loading1.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
        binding.tvEmpty.text = message
        binding.rvResults.visibility = View.GONE
    }
}
