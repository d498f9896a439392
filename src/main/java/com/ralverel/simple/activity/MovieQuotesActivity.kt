/*
 * Runs a movie-line search screen: it sets up a toolbar, a results list and a search box, then
 * sends the keyword as a paged GET request and shows the parsed results. The first search runs
 * from initActivity with the stored default query. Later searches come from the search button or
 * the keyboard search action, and each of those sets the page back to 1 before calling
 * searchMovieQuotes. Network callbacks arrive off the main thread, so results, errors and the
 * loading view are all handled inside runOnUiThread. Tapping a row passes its item back through
 * the adapter callback, which copies that film's lines to the clipboard.
 */
package com.ralverel.simple.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityMovieQuotesBinding
import java.io.IOException
import java.net.URLEncoder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class MovieQuotesActivity : BaseActivity<ActivityMovieQuotesBinding>() {

    /**
     * Assigned in setupRecyclerView, which initActivity runs before the first search, so the
     * response handler always finds it initialised.
     */
    private lateinit var movieQuotesAdapter: MovieQuotesAdapter
    private val client = OkHttpClient()
    /**
     * Sent as the page query parameter; set to 1 before every user-started search.
     */
    private var currentPage = 1
    /**
     * Holds the last page number reported by the most recent response whose code was 200.
     */
    private var lastPage = 1
    /**
     * Keyword for the search run at start; replaced by each non-empty query the user submits.
     */
    private var currentQuery = "我养你啊"

    override fun initActivity(savedInstanceState: Bundle?) {
        // Dark status-bar text and navigation icons are chosen whenever uiMode is anything other
        // than exactly 0x21.
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 0x21)
            .navigationBarDarkIcon(resources.configuration.uiMode != 0x21)
            .init()

        // Order matters: the adapter has to exist before searchMovieQuotes runs, because its
        // response submits a list to it.
        setupUI()
        setupRecyclerView()
        setupSearchFunctionality()
        searchMovieQuotes(currentQuery) // 初始搜索
    }

    private fun setupUI() {
        binding.toolbar.title = "电影台词搜索"
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupRecyclerView() {
        movieQuotesAdapter = MovieQuotesAdapter { movieQuote ->
            // 复制所有台词到剪贴板
            copyAllQuotesToClipboard(movieQuote)
        }

        binding.rvResults.apply {
            adapter = movieQuotesAdapter
            layoutManager = LinearLayoutManager(this@MovieQuotesActivity)
        }
    }

    /**
     * Builds one plain-text block from the title, every entry of allZhWord joined by newlines, the
     * actors and the directors, then puts it on the primary clip; an empty allZhWord leaves the
     * lines section blank.
     */
    private fun copyAllQuotesToClipboard(movieQuote: MovieQuoteItem) {
        // 拼接所有台词
        val allQuotes = movieQuote.allZhWord.joinToString("\n")

        // 构建复制内容
        val copyText = """
            电影：${movieQuote.title}
            台词：
            ${allQuotes}
            演员: ${movieQuote.actors}
            导演: ${movieQuote.directors}
        """.trimIndent()

        // 复制到剪贴板
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("电影台词", copyText)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(this, "已复制「${movieQuote.title}」的台词到剪贴板", Toast.LENGTH_SHORT).show()
    }

    private fun setupSearchFunctionality() {
        // 搜索按钮点击事件
        binding.ivSearch.setOnClickListener {
            // Trimming means whitespace-only input counts as empty, so it only shows the prompt
            // toast and sends no request.
            val searchWord = binding.etSearch.text.toString().trim()
            if (searchWord.isNotEmpty()) {
                currentPage = 1
                currentQuery = searchWord
                searchMovieQuotes(searchWord)
            } else {
                Toast.makeText(this, "请输入搜索关键词", Toast.LENGTH_SHORT).show()
            }
        }

        // 输入框回车搜索
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchWord = binding.etSearch.text.toString().trim()
                if (searchWord.isNotEmpty()) {
                    currentPage = 1
                    currentQuery = searchWord
                    searchMovieQuotes(searchWord)
                    // Returning true marks the search action as consumed; false, for empty input
                    // or any other action, leaves the default editor handling in place.
                    true
                } else {
                    Toast.makeText(this, "请输入搜索关键词", Toast.LENGTH_SHORT).show()
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * enqueue runs the call on OkHttp's worker threads, so this returns at once while the loading
     * view is showing.
     */
    private fun searchMovieQuotes(keyword: String) {
        showLoading(true)

        // Form-encodes the keyword as UTF-8, so for example a space becomes "+" and Chinese
        // characters become percent escapes.
        val encodedKeyword = URLEncoder.encode(keyword, "UTF-8")
        val url = "https://api.pearktrue.cn/api/media/lines.php?word=$encodedKeyword&page=$currentPage"
        val request = Request.Builder().url(url).build()

        client.newCall(request).enqueue(object : Callback {
            // Called for transport failures such as no connection or a timeout; an HTTP error
            // status still arrives in onResponse.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    showLoading(false)
                    Toast.makeText(
                        this@MovieQuotesActivity,
                        "网络请求失败: ${e.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read on the worker thread before switching to the UI thread, because
                // string() does blocking I/O and the body can be read only once.
                val jsonData = response.body?.string()
                runOnUiThread {
                    showLoading(false)

                    if (jsonData != null) {
                        try {
                            val gson = Gson()
                            // Any exception from parsing or from the handling below, such as a
                            // lastPage that toInt cannot parse, lands in the catch and shows the
                            // parse-failure toast.
                            val movieQuotesResponse = gson.fromJson(jsonData, MovieQuotesResponse::class.java)

                            // Only an API code of 200 replaces the list; other codes show msg and
                            // leave the current rows unchanged.
                            if (movieQuotesResponse.code == 200) {
                                lastPage = movieQuotesResponse.lastPage.toInt()
                                // submitList diffs against the rows already shown, and the
                                // empty-text view is shown only when the returned list has no
                                // items.
                                movieQuotesAdapter.submitList(movieQuotesResponse.data)

                                // 显示空状态
                                if (movieQuotesResponse.data.isEmpty()) {
                                    binding.tvEmpty.visibility = View.VISIBLE
                                } else {
                                    binding.tvEmpty.visibility = View.GONE
                                }
                            } else {
                                Toast.makeText(
                                    this@MovieQuotesActivity,
                                    "请求失败: ${movieQuotesResponse.msg}",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e: Exception) {
                            Toast.makeText(
                                this@MovieQuotesActivity,
                                "数据解析失败: ${e.message}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            this@MovieQuotesActivity,
                            "响应数据为空",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })
    }

    /**
     * Showing sets loading1 and progressBar visible and hides the empty text; hiding sets only
     * loading1 to GONE.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            binding.loading1.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
            binding.tvEmpty.visibility = View.GONE
        } else {
            binding.loading1.visibility = View.GONE
        }
    }
}
