/*
 * Shows stock quote rows for a code typed into a search field, and loads a sample code on start.
 * initActivity sets up the bars, the list and the search inputs. performSearch checks the trimmed
 * text and passes it to loadStockData, which calls ApiClient.getStockData in lifecycleScope and
 * feeds the returned rows into StockAdapter. showLoading and showError switch which views are
 * visible, and loadJob holds the single request in flight.
 */
package com.ralverel.simple.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.adapter.StockAdapter
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityStockQuotationBinding
import com.ralverel.simple.network.ApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StockQuotationActivity : BaseActivity<ActivityStockQuotationBinding>() {

    private val stockAdapter = StockAdapter()
    private var loadJob: Job? = null

    /**
     * The views and listeners are set up before the first load, because loadStockData and its
     * callbacks write to the toolbar, the adapter and the list.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        initImmersionBar()
        setupRecyclerView()
        setupSearchFunctionality()
        
        // 默认加载示例股票数据
        loadStockData("300033")
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()

        // 设置返回按钮
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        binding.rvResults.apply {
            layoutManager = LinearLayoutManager(this@StockQuotationActivity)
            adapter = stockAdapter
        }
    }

    private fun setupSearchFunctionality() {
        // 搜索按钮点击事件
        binding.ivSearch.setOnClickListener {
            performSearch()
        }

        // 软键盘搜索事件
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // Runs on the keyboard's search action or on an Enter key event; event can be null
                // for plain IME actions, so it is read with a safe call, and returning true
                // consumes the action.
                performSearch()
                true
            } else {
                false
            }
        }

        // 设置提示文本
        binding.etSearch.hint = "请输入股票代码，例如: 300033"
    }

    private fun performSearch() {
        // The text is trimmed, so input made only of spaces counts as empty: it shows a toast and
        // leaves the current list and title unchanged.
        val secid = binding.etSearch.text.toString().trim()

        if (secid.isEmpty()) {
            Toast.makeText(this, "请输入股票代码", Toast.LENGTH_SHORT).show()
            return
        }

        loadStockData(secid)
    }

    /**
     * Rows are shown only when code is 200 and data is non-empty; any other response, a failed
     * Result or a thrown exception goes to showError with its own message.
     */
    private fun loadStockData(secid: String) {
        showLoading()
        
        // lifecycleScope cancels this request when the activity is destroyed, and a new search
        // cancels the one before, so a late older answer cannot overwrite the list.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            try {
                // 使用ApiClient获取股票数据
                ApiClient.getStockData(secid, 100).onSuccess { response ->
                    if (response.code == 200 && !response.data.isNullOrEmpty()) {
                        // 更新工具栏标题
                        binding.toolbar.title = "股票行情 - ${response.name}"

                        // 显示数据
                        stockAdapter.updateData(response.data)
                        binding.rvResults.visibility = View.VISIBLE
                        binding.loading1.visibility = View.GONE
                    } else {
                        showError("获取数据失败: ${response.msg}")
                    }
                }.onFailure { exception ->
                    showError("网络请求失败: ${exception.message}")
                }
            } catch (e: CancellationException) {
                // Rethrown so that a cancel from a newer search or from destroy skips the
                // Exception branch and is not shown as an error.
                throw e
            } catch (e: Exception) {
                showError("发生错误: ${e.message}")
            }
        }
    }

    private fun showLoading() {
        binding.loading1.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
        binding.rvResults.visibility = View.GONE
    }

    /**
     * loadING1 stays visible, but the progress bar is swapped for tvEmpty holding the message, the
     * list is hidden, and the message is repeated in a long toast.
     */
    private fun showError(message: String) {
        binding.loading1.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.tvEmpty.visibility = View.VISIBLE
        binding.tvEmpty.text = message
        binding.rvResults.visibility = View.GONE
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
