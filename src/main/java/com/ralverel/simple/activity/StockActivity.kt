/*
 * A stock quote screen that takes a stock code and a bar count, fetches K-line bars from a remote
 * HTTP API, and shows the newest bar's figures above a list of all bars. The search button or the
 * keyboard search action calls searchStock, which checks the input, saves it as the current query
 * and calls loadStockData. loadStockData sends an asynchronous OkHttp GET, and its callback
 * switches to the UI thread to call updateUI or showError. Pull-to-refresh repeats the saved
 * query. Every result path hides the progress bar and stops the refresh spinner, and the error and
 * content layouts are shown one at a time.
 */
package com.ralverel.simple.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.ralverel.simple.adapter.StockAdapter
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityStockBinding
import com.ralverel.simple.model.StockResponse
import com.ralverel.simple.utils.Utils
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class StockActivity : BaseActivity<ActivityStockBinding>() {

    private val apiUrl = "https://api.pearktrue.cn/api/stock/"
    /**
     * Shared by every request; a connect or read that takes longer than 10 seconds goes to
     * onFailure as an IOException.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()
    private val gson = Gson()
    private var stockAdapter: StockAdapter? = null

    // 当前查询参数
    private var currentSecId = "300033"
    /**
     * These two fields hold the last query that passed validation, and pull-to-refresh reuses
     * them; they also fill the input boxes when the screen opens.
     */
    private var currentNum = 100

    override fun initActivity(savedInstanceState: Bundle?) {
        // 初始化状态栏
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()

        binding.toolbar.title = "股票行情查询"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // 初始化RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // 设置底部导航栏适配
        Utils.setBottomViewPadding(binding.swipeRefreshLayout, 0)

        // 初始化输入框
        binding.etStockCode.setText(currentSecId)
        // Only the search button or the keyboard search action starts a load. Opening the screen
        // makes no request, so the fields show the defaults while every layout stays hidden.
        binding.etNum.setText(currentNum.toString())

        // 设置查询按钮点击事件
        binding.btnSearch.setOnClickListener {
            searchStock()
        }

        // 设置输入框回车事件
        binding.etStockCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchStock()
                true
            } else {
                false
            }
        }

        binding.etNum.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchStock()
                true
            } else {
                false
            }
        }

        // 设置下拉刷新
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Refreshes with the saved query, not the current box contents, so an edited but
            // unsubmitted code is ignored until search is pressed.
            loadStockData(currentSecId, currentNum)
        }

        // 初始化界面显示
        initializeUI()
    }

    /**
     * 初始化界面显示
     */
    private fun initializeUI() {
        binding.progressBar.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
        // Leaves a blank screen (no spinner, error or content) until the first search.
        binding.contentLayout.visibility = View.GONE
    }

    /**
     * 执行股票查询
     */
    private fun searchStock() {
        val secId = binding.etStockCode.text.toString().trim()
        val numText = binding.etNum.text.toString().trim()

        // A code that is blank or only spaces is rejected here, and the saved query does not
        // change.
        if (TextUtils.isEmpty(secId)) {
            ToastUtils.show("请输入股票代码")
            return
        }

        // A count box that is empty or not a number falls back to 100 without a warning. A parsed
        // value outside 1–1000, such as 0 or 1500, is rejected with a toast.
        val num = numText.toIntOrNull() ?: 100
        if (num < 1 || num > 1000) {
            ToastUtils.show("K线数量范围为1-1000")
            return
        }

        // 隐藏键盘
        KeyboardUtils.hideSoftInput(this)

        // Saved only after both checks pass, so a rejected search never changes what
        // pull-to-refresh loads.
        currentSecId = secId
        currentNum = num

        loadStockData(secId, num)
    }

    /**
     * 加载股票数据
     */
    private fun loadStockData(secId: String, num: Int) {
        // 显示加载状态
        if (!binding.swipeRefreshLayout.isRefreshing) {
            // While pull-to-refresh is active, the swipe spinner already shows progress, so the
            // centre progress bar is only used for button or keyboard searches.
            binding.progressBar.visibility = View.VISIBLE
        }
        binding.errorLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE

        // The code is URL-encoded because it comes from free text. The count is a checked Int and
        // goes in as-is. For example, 300033 and 100 give "?secid=300033&num=100" appended to
        // apiUrl.
        val url = "$apiUrl?secid=${URLEncoder.encode(secId, "UTF-8")}&num=$num"
        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        // enqueue runs the callbacks on an OkHttp background thread. Every view change below is
        // wrapped in runOnUiThread, because views may only be touched on the main thread.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false
                    showError("加载失败：${e.message}")
                    ToastUtils.show("网络请求失败")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // The body is read once, here on the background thread. JSON parsing also
                    // happens off the main thread, and only the parsed object is passed to the UI
                    // block.
                    val responseBody = response.body?.string()
                    if (responseBody != null && response.isSuccessful) {
                        val stockResponse = gson.fromJson(responseBody, StockResponse::class.java)
                        runOnUiThread {
                            // The HTTP status can be 2xx while the JSON code is not 200; that case
                            // shows the server's msg, or a fallback text if msg is missing.
                            if (stockResponse != null && stockResponse.code == 200) {
                                updateUI(stockResponse)
                            } else {
                                showError("查询失败：${stockResponse?.msg ?: "未知错误"}")
                                ToastUtils.show("查询失败：${stockResponse?.msg ?: "未知错误"}")
                            }
                            binding.progressBar.visibility = View.GONE
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                    } else {
                        runOnUiThread {
                            showError("服务器返回错误：${response.code}")
                            ToastUtils.show("服务器返回错误")
                            binding.progressBar.visibility = View.GONE
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                    }
                } catch (e: Exception) {
                    runOnUiThread {
                        showError("解析数据失败：${e.message}")
                        ToastUtils.show("解析数据失败")
                        binding.progressBar.visibility = View.GONE
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            }
        })
    }

    /**
     * 更新界面显示
     */
    private fun updateUI(stockResponse: StockResponse) {
        // 显示内容区域
        binding.errorLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE

        // 更新股票名称与代码
        binding.tvStockName.text = stockResponse.name ?: "未知股票"
        binding.tvStockCode.text = stockResponse.secid ?: "--"

        // 获取最新数据
        val klineData = stockResponse.data
        // An empty or missing list still shows the content area with placeholders and the name and
        // code header, but no adapter is set, so any earlier list stays on screen.
        if (klineData.isNullOrEmpty()) {
            // 没有数据时显示默认值
            binding.tvCurrentPrice.text = "--"
            binding.tvChangePercent.text = "0.00%"
            binding.tvChangeAmount.text = "0.00"
            binding.tvHigh.text = "最高：--"
            binding.tvLow.text = "最低：--"
            binding.tvOpen.text = "今开：--"
            binding.tvPrevClose.text = "昨收：--"
            binding.tvVolume.text = "成交量：--"
            binding.tvAmount.text = "成交额：--"
            binding.tvTurnoverRate.text = "换手率：--"
            binding.tvPeRatio.text = "市盈率：--"
            binding.tvMarketCap.text = "总市值：--"
            binding.tvUpdateTime.text = "更新时间：--"
            binding.tvKlineTitle.text = "暂无K线数据"
            ToastUtils.show("暂无数据")
            return
        }

        // 显示最新一天的数据
        val last = klineData.last()

        // 当前价格
        val currentPrice = last.closing ?: "--"
        binding.tvCurrentPrice.text = currentPrice

        // 涨跌幅
        val changePercent = last.inordeAmount ?: "0.00"
        val changeAmount = last.inorde ?: "0.00"
        binding.tvChangePercent.text = "$changePercent%"
        binding.tvChangeAmount.text = changeAmount

        // 根据涨跌设置颜色
        val changeColor = when {
            // An unparseable percent counts as 0.0 and is shown in grey. For example, "1.25" gives
            // red and "-0.50" gives green.
            changePercent.toDoubleOrNull() ?: 0.0 > 0 -> Color.parseColor("#FF4444") // 红色
            changePercent.toDoubleOrNull() ?: 0.0 < 0 -> Color.parseColor("#00C853") // 绿色
            else -> Color.parseColor("#999999") // 灰色
        }
        binding.tvCurrentPrice.setTextColor(changeColor)
        binding.tvChangePercent.setTextColor(changeColor)
        binding.tvChangeAmount.setTextColor(changeColor)

        // 详细行情数据
        binding.tvHigh.text = "最高：${last.highest ?: "--"}"
        binding.tvLow.text = "最低：${last.lowest ?: "--"}"
        binding.tvOpen.text = "今开：${last.opening ?: "--"}"

        // 昨收计算（收盘价 - 涨跌额 = 昨收价）
        val prevClose = try {
            // The previous close is derived, not sent by the API: close 10.50 minus change 0.30
            // gives "10.20". A missing value counts as 0.0 in this sum.
            val closeVal = currentPrice.toDoubleOrNull() ?: 0.0
            val changeVal = changeAmount.toDoubleOrNull() ?: 0.0
            String.format("%.2f", closeVal - changeVal)
        } catch (e: Exception) {
            "--"
        }
        binding.tvPrevClose.text = "昨收：$prevClose"

        binding.tvVolume.text = "成交量：${last.tradingVolume ?: "--"}"
        binding.tvAmount.text = "成交额：${last.turnover ?: "--"}"
        binding.tvTurnoverRate.text = "换手率：${last.turnoverRate ?: "--"}%"

        // 基本面数据显示默认值
        binding.tvPeRatio.text = "市盈率：--"
        binding.tvMarketCap.text = "总市值：--"

        // 更新时间
        binding.tvUpdateTime.text = "更新时间：${last.time ?: "--"}"

        // 更新RecyclerView数据
        stockAdapter = StockAdapter(klineData)
        binding.recyclerView.adapter = stockAdapter

        // 更新K线标题
        binding.tvKlineTitle.text = "K线数据（近${klineData.size}日）"

        ToastUtils.show("加载成功，共${klineData.size}条数据")
    }

    /**
     * 显示错误信息
     */
    private fun showError(message: String) {
        binding.contentLayout.visibility = View.GONE
        binding.errorLayout.visibility = View.VISIBLE
        binding.tvError.text = message
    }
}
