/*
 * Fetches a tech-news list as JSON and shows it in a list with pull-to-refresh. initActivity sets
 * up the bars, toolbar, list and refresh listener, then calls loadTechNews, which is also what a
 * pull-to-refresh runs. loadTechNews enqueues an asynchronous OkHttp GET, parses the body with
 * Gson into newsResponse, and routes every view change through runOnUiThread. Each outcome hides
 * both the progress bar and the refresh spinner: network failure, non-success or missing body, an
 * API code other than 200, or an exception. Only a 200 code reaches updateUI.
 */
package com.ralverel.simple.activity

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.ralverel.simple.adapter.TechNewsAdapter
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityTechNewsBinding
import com.ralverel.simple.model.TechNewsResponse
import com.ralverel.simple.utils.Utils
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class TechNewsActivity : BaseActivity<ActivityTechNewsBinding>() {

    private val apiUrl = "https://api.pearktrue.cn/api/sciencenews/"
    /**
     * One client per activity instance, reused by every load and refresh.
     */
    private val okHttpClient = OkHttpClient()
    private val gson = Gson()
    /**
     * Holds the most recently parsed response; it is assigned on the callback thread and read back
     * inside the UI-thread block that follows.
     */
    private var newsResponse: TechNewsResponse? = null

    override fun initActivity(savedInstanceState: Bundle?) {
        // 设置ImmersionBar
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 0x21)
            .navigationBarDarkIcon(resources.configuration.uiMode != 0x21)
            .init()

        // 设置Toolbar
        binding.toolbar.title = "实时科技资讯"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // 设置RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // 设置下拉刷新
        binding.swipeRefreshLayout.setOnRefreshListener {
            // A pull-to-refresh reuses the same load; the spinner is already showing, so
            // loadTechNews skips the center progress bar.
            loadTechNews()
        }

        // 适配手势导航栏
        Utils.setBottomViewPadding(binding.swipeRefreshLayout, 0)

        // 加载数据
        loadTechNews()
    }

    private fun loadTechNews() {
        // 显示加载进度
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.progressBar.visibility = View.VISIBLE
        }

        val request = Request.Builder()
            .url(apiUrl)
            .get()
            .build()

        // enqueue returns at once, and the callbacks run on an OkHttp worker thread, which is why
        // each branch posts its view changes with runOnUiThread.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    // 隐藏加载进度
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false
                    ToastUtils.show("加载失败：" + e.message)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // string() reads and consumes the whole body, so it is read once here and
                    // reused.
                    val responseData = response.body?.string()
                    // A response needs both a body and a 2xx status, so a 404 that has a body
                    // still goes to the else branch.
                    if (responseData != null && response.isSuccessful) {
                        // 解析JSON数据
                        newsResponse = gson.fromJson(responseData, TechNewsResponse::class.java)
                        
                        runOnUiThread {
                            // HTTP success alone is not enough, because the JSON's own code must
                            // also be 200; otherwise the toast shows msg, or the fallback text
                            // when msg is null.
                            if (newsResponse?.code == 200) {
                                // 更新UI
                                updateUI(newsResponse!!)
                                // 隐藏加载进度
                                binding.progressBar.visibility = View.GONE
                                binding.swipeRefreshLayout.isRefreshing = false
                            } else {
                                ToastUtils.show("加载失败：${newsResponse?.msg ?: "未知错误"}")
                                binding.progressBar.visibility = View.GONE
                                binding.swipeRefreshLayout.isRefreshing = false
                            }
                        }
                    } else {
                        runOnUiThread {
                            ToastUtils.show("加载失败：服务器返回错误")
                            binding.progressBar.visibility = View.GONE
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                    }
                } catch (e: Exception) {
                    runOnUiThread {
                        ToastUtils.show("解析数据失败：" + e.message)
                        binding.progressBar.visibility = View.GONE
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            }
        })
    }

    /**
     * A new adapter is built on each successful load, so a refresh replaces the whole list rather
     * than adding to it.
     */
    private fun updateUI(response: TechNewsResponse) {
        // 设置更新时间
        binding.tvUpdateTime.text = "更新时间：${response.update}"

        // 设置适配器
        val adapter = TechNewsAdapter(response.data)
        binding.recyclerView.adapter = adapter

        // 显示成功提示
        ToastUtils.show("加载成功，共${response.count}条资讯")
    }
}
