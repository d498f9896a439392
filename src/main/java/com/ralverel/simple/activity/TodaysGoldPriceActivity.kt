/*
 * Shows gold prices in a list with pull-to-refresh. initActivity sets up the bars, a RecyclerView
 * bound to one adapter instance and the refresh listener, then loads once. loadGoldPriceData asks
 * GoldPriceService for data and gets a Result in its callback. On the UI thread it writes the
 * update time and passes response.data to the adapter on success, or shows a toast on failure.
 * Both branches end with showLoading(false).
 */
package com.ralverel.simple.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.adapter.GoldPriceAdapter
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityTodaysGoldPriceBinding
import com.ralverel.simple.network.GoldPriceService

class TodaysGoldPriceActivity : BaseActivity<ActivityTodaysGoldPriceBinding>() {
    
    private val goldPriceService = GoldPriceService()
    /**
     * The same adapter instance receives the items from every load.
     */
    private val goldPriceAdapter = GoldPriceAdapter()

    override fun initActivity(savedInstanceState: Bundle?) {
        initImmersionBar()
        setupRecyclerView()
        setupSwipeRefresh()
        loadGoldPriceData()
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 0x21)
            .navigationBarDarkIcon(resources.configuration.uiMode != 0x21)
            .init()
            
        // 设置Toolbar返回按钮点击事件
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@TodaysGoldPriceActivity)
            adapter = goldPriceAdapter
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            loadGoldPriceData()
        }
    }

    private fun loadGoldPriceData() {
        showLoading(true)
        
        goldPriceService.getGoldPriceData { result ->
            runOnUiThread {
                result.onSuccess { response ->
                    // 更新UI
                    binding.tvDate.text = "数据更新时间:${response.time}"
                    
                    // 更新RecyclerView
                    goldPriceAdapter.setItems(response.data)
                    
                    showLoading(false)
                }.onFailure { exception ->
                    Toast.makeText(this, "加载数据失败", Toast.LENGTH_SHORT).show()
                    showLoading(false)
                }
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        // On the first load isRefreshing is false, so the progress bar shows; on a swipe it is
        // true, so only the spinner shows.
        binding.progressBar.visibility = if (isLoading && !binding.swipeRefresh.isRefreshing) {
            View.VISIBLE
        } else {
            View.GONE
        }
        
        // When loading ends, the swipe spinner is stopped as well.
        if (!isLoading && binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
