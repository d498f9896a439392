/*
 * Fetches a JSON feed over HTTP with OkHttp, turns its content list into DailyQuote items, and
 * shows them in a RecyclerView. Tapping an item copies its content to the clipboard. The request
 * runs asynchronously, so parsing happens on the callback thread and only the toast and list
 * updates are posted to the main thread. Parse errors are logged and rethrown by
 * parseQuotesFromJson, then caught in onResponse, which reports them in a toast.
 */
package com.ralverel.simple.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.adapter.DailyQuote
import com.ralverel.simple.adapter.DailyQuoteAdapter
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityDailyQuoteBinding
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class DailyQuoteActivity : BaseActivity<ActivityDailyQuoteBinding>() {

    private val okHttpClient = OkHttpClient.Builder()
        .build()

    private val adapter = DailyQuoteAdapter()

    override fun initActivity(savedInstanceState: Bundle?) {
        // 设置RecyclerView
        binding.rvQuotes.layoutManager = LinearLayoutManager(this@DailyQuoteActivity)
        binding.rvQuotes.adapter = adapter

        ImmersionBar.with(this@DailyQuoteActivity)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(this@DailyQuoteActivity.resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(this@DailyQuoteActivity.resources.configuration.uiMode != 33)
            .init()
        // 设置toolbar
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // 设置条目点击复制事件
        adapter.setOnItemClickListener {
            // it.content holds the feed's "forward" text, as set in parseQuotesFromJson.
            copyToClipboard(it.content)
        }

        // Runs after the RecyclerView has its adapter, so the async result always has a list to
        // fill.
        loadDailyQuotes()
    }

    private fun loadDailyQuotes() {
        val request = Request.Builder()
            .url("http://v3.wufazhuce.com:8000/api/channel/one/0/0")
            .get()
            .build()

        // enqueue returns at once and calls the callback on an OkHttp background thread, which is
        // why each UI change below goes through runOnUiThread.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    Toast.makeText(this@DailyQuoteActivity, "网络错误: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body can be read only once. A null body becomes "", which JSONObject
                // rejects, so the parse-failure toast shows.
                val responseBody = response.body?.string() ?: ""
                // The status code is only logged, so a non-success response still goes to the
                // parser with its body.
                Log.d("API Response", "Status: ${response.code}")
                Log.d("API Response", "Body: $responseBody")

                try {
                    // 手动解析JSON
                    val quotes = parseQuotesFromJson(responseBody)

                    runOnUiThread {
                        // 更新RecyclerView
                        adapter.submitList(quotes)
                    }
                } catch (e: Exception) {
                    // This catch is where a bad body, rethrown by the parser, turns into the
                    // user-facing toast.
                    Log.e("Parse Error", "Failed to parse JSON: ${e.message}")
                    runOnUiThread {
                        Toast.makeText(this@DailyQuoteActivity, "数据解析失败: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    /**
     * On bad input the error is logged and rethrown, so the caller can report it. A missing "data"
     * or "content_list" gives an empty list.
     */
    private fun parseQuotesFromJson(jsonStr: String): List<DailyQuote> {
        val quotes = mutableListOf<DailyQuote>()

        try {
            // Throws when the text is not a JSON object.
            val jsonObject = JSONObject(jsonStr)
            // A "data" value that is not an object is treated like a missing one.
            val data = jsonObject.optJSONObject("data")

            data?.let { dataObj ->
                val contentList = dataObj.optJSONArray("content_list")

                contentList?.let { array ->
                    for (i in 0 until array.length()) {
                        // getJSONObject throws if an element is not an object, which fails the
                        // whole parse.
                        val quoteObj = array.getJSONObject(i)

                        // 获取作者名
                        val authorName = quoteObj.optJSONObject("text_author_info")?.optString("text_author_name", "") ?: ""

                        // 获取category
                        val category = quoteObj.optString("category", "0")
                        // Every branch reads "title" with the same default, so the category value
                        // does not change the result: "0", "1" and any other value all give the
                        // title, or the default text when the title is absent.
                        val categoryName = when (category) {
                            "0" -> quoteObj.optString("title", "每日一言")
                            "1" -> quoteObj.optString("title", "每日一言")
                            else -> quoteObj.optString("title", "每日一言")
                        }

                        // 获取id
                        val id = quoteObj.optString("id", "")

                        // 获取forward
                        val forward = quoteObj.optString("forward", "")

                        // 获取img_url
                        val imgUrl = quoteObj.optString("img_url", "")

                        // 获取post_date
                        val postDate = quoteObj.optString("post_date", "")

                        // 获取like_count
                        val likeCount = quoteObj.optInt("like_count", 0)

                        // "forward" becomes the quote content.
                        quotes.add(
                            DailyQuote(
                                id = id,
                                content = forward,
                                author = authorName,
                                imgUrl = imgUrl,
                                category = categoryName,
                                postDate = postDate,
                                likeCount = likeCount
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("JSON Parse", "Error parsing JSON: ${e.message}")
            e.printStackTrace()
            // Rethrowing means the caller never gets a partial list, even when some items were
            // already parsed.
            throw e
        }

        return quotes
    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is fixed; only the text varies with the tapped item.
        val clip = ClipData.newPlainText("每日一言", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
    }
}
