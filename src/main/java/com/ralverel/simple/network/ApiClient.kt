/*
 * Wraps a set of third-party HTTP GET endpoints and turns each JSON reply into a model object
 * wrapped in a Kotlin Result. Each public method builds a URL, opens an HttpURLConnection with
 * 15-second connect and read timeouts, reads the body into one string only on HTTP 200, parses it
 * with org.json and maps fields onto a model. A non-200 status becomes a failure carrying the
 * code. Exceptions from the request or from parsing are logged and returned as failures rather
 * than thrown. The object keeps no mutable state, so calls can come in any order; only
 * getStockData moves itself onto the IO dispatcher, and the rest block whatever thread calls them.
 */
package com.ralverel.simple.network

import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Holds only constants, so concurrent calls share no data.
 */
object ApiClient {
    /**
     * Used by every Log call below except two hour-luck debug lines, which pass their own tags.
     */
    private const val TAG = "ApiClient"
    /**
     * Endpoint bases that each method appends its query to; the stock base already ends in a
     * slash, so its query follows the slash directly.
     */
    private const val CHECK_NAME_URL = "https://api.pearktrue.cn/api/name/check.php"
    private const val ALMANAC_URL = "https://cn.apihz.cn/api/time/getzdday.php"
    private const val ALMANAC_HOUR_URL = "https://cn.apihz.cn/api/time/getzddayh.php"
    private const val STOCK_URL = "https://api.pearktrue.cn/api/stock/"
    private const val LOVE_TALK_URL = "https://api.magicalbox.cn/api9/love/"
    private const val REFUTE_RUMOR_URL = "https://api.magicalbox.cn/api3/tool/api/getRefuteRumors"
    private const val BING_WALLPAPER_URL = "https://api.magicalbox.cn/api3/tool/api/getWallpaperPage"
    private const val SCUMBAG_QUOTE_URL = "https://api.magicalbox.cn/api9/random/zhanan"
    private const val DAILY_QUOTE_URL = "https://apiv3.shanbay.com/weapps/dailyquote/quote"

    /**
     * Looks up statistics for a name. code, msg and api_source are required, and a missing one
     * fails the whole call. data may be absent or JSON null, and then the response carries null
     * data. All four data fields are read as strings.
     */
    fun checkName(name: String): Result<com.ralverel.simple.model.CheckNameResponse> {
        return try {
            // Percent-encodes the name so non-ASCII characters and spaces survive in the query;
            // URLEncoder turns a space into a plus sign.
            val encodedName = java.net.URLEncoder.encode(name, "UTF-8")
            val urlString = "$CHECK_NAME_URL?name=$encodedName"
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // Both values are milliseconds. A connect longer than 15 seconds, or a pause of more
            // than 15 seconds while reading, throws SocketTimeoutException, which the catch below
            // returns as a failure.
            connection.connectTimeout = 15000
            connection.readTimeout = 15000

            // Reading responseCode sends the request and waits for the status line, so connection
            // errors first surface here.
            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val response = StringBuilder()
                var line: String?
                reader.use {
                    // The also block copies each line into line before the null test, so the loop
                    // stops at end of stream. readLine strips line breaks, and JSON parsing
                    // tolerates that because raw line breaks can only sit between tokens.
                    // reader.use closes the stream even if reading throws.
                    while (reader.readLine().also { line = it } != null) {
                        response.append(line)
                    }
                }

                val jsonString = response.toString()
                Log.d(TAG, "API Response: $jsonString")

                val jsonResponse = JSONObject(jsonString)
                // getInt and getString throw JSONException on a missing key or an unconvertible
                // value, and the catch block turns that into a failure.
                val code = jsonResponse.getInt("code")
                val msg = jsonResponse.getString("msg")
                val apiSource = jsonResponse.getString("api_source")

                var nameData: com.ralverel.simple.model.NameData? = null
                // has alone would accept an explicit JSON null, and getJSONObject would then
                // throw, so isNull guards that case.
                if (jsonResponse.has("data") && !jsonResponse.isNull("data")) {
                    val dataObj = jsonResponse.getJSONObject("data")
                    nameData = com.ralverel.simple.model.NameData(
                        name = dataObj.getString("name"),
                        count = dataObj.getString("count"),
                        male = dataObj.getString("male"),
                        female = dataObj.getString("female")
                    )
                }

                Result.success(
                    com.ralverel.simple.model.CheckNameResponse(
                        code = code,
                        msg = msg,
                        data = nameData,
                        apiSource = apiSource
                    )
                )
            } else {
                // Error bodies are not read, so the failure message carries only the status, for
                // example HTTP Error: 404.
                connection.disconnect()
                Result.failure(Exception("HTTP Error: $responseCode"))
            }
        } catch (e: Exception) {
            // Catches any Exception, including MalformedURLException, IOException, timeouts and
            // JSONException, and hands it back unchanged inside the Result.
            Log.e(TAG, "Error checking name", e)
            Result.failure(e)
        }
    }

    /**
     * Fetches almanac details for one date. Every field is read with optString, so a missing key
     * becomes an empty string instead of failing. Only a non-200 status, a network error or a body
     * that is not a JSON object produces a failure.
     */
    fun getAlmanacDay(year: Int, month: Int, day: Int): Result<com.ralverel.simple.model.AlmanacDay> {
        return try {
            // Year, month and day go in as plain integers, so March is sent as 3, not 03.
            val urlString = "$ALMANAC_URL?id=YOUR_APP_ID&key=YOUR_API_KEY&nian=$year&yue=$month&ri=$day"
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 15000
            connection.readTimeout = 15000

            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val response = StringBuilder()
                var line: String?
                reader.use {
                    while (reader.readLine().also { line = it } != null) {
                        response.append(line)
                    }
                }

                val jsonString = response.toString()
                // For liuyao and xiangchong, the second key is read first as the default. LIUYAO2
                // therefore wins over liuyao, and xiangchong wins over DAYCHONGDESC, whenever the
                // first key is present, even with an empty value. The week field comes from the
                // xingqi key.
                val jsonResponse = JSONObject(jsonString)
                
                // 解析全部字段
                val almanacDay = com.ralverel.simple.model.AlmanacDay(
                    ynian = jsonResponse.optString("ynian"),
                    yyue = jsonResponse.optString("yyue"),
                    yri = jsonResponse.optString("yri"),
                    nnian = jsonResponse.optString("nnian"),
                    nyue = jsonResponse.optString("nyue"),
                    nri = jsonResponse.optString("nri"),
                    week = jsonResponse.optString("xingqi"),
                    xingzuo = jsonResponse.optString("xingzuo"),
                    ylweekyear = jsonResponse.optString("YLWEEKNOY"),
                    yeargz = jsonResponse.optString("YEARGANZHI"),
                    yuegz = jsonResponse.optString("ganzhiyue"),
                    daygz = jsonResponse.optString("ganzhiri"),
                    liuyao = jsonResponse.optString("LIUYAO2", jsonResponse.optString("liuyao")),
                    jieqi = jsonResponse.optString("JIEQICN"),
                    jieqidays = jsonResponse.optString("JIEQIDAYS"),
                    yi = jsonResponse.optString("yi"),
                    ji = jsonResponse.optString("ji"),
                    xiangchong = jsonResponse.optString("xiangchong", jsonResponse.optString("DAYCHONGDESC")),
                    caishen = jsonResponse.optString("DAYPOSITIONCAI"),
                    fushen = jsonResponse.optString("DAYPOSITIONFU"),
                    xishen = jsonResponse.optString("DAYPOSITIONXI"),
                    yanggui = jsonResponse.optString("DAYPOSITIONYANGGUI"),
                    daytianshen = jsonResponse.optString("DAYTIANSHEN"),
                    daytianshenluck = jsonResponse.optString("DAYTIANSHENLUCK"),
                    dayjishen = jsonResponse.optString("DAYJISHEN"),
                    dayxiongsha = jsonResponse.optString("DAYXIONGSHA"),
                    taishen = jsonResponse.optString("taishen"),
                    zhixing = jsonResponse.optString("ZHIXING")
                )
                // Success does not depend on the reply's own status fields. An error reply that is
                // still a JSON object yields an AlmanacDay of empty strings.
                Result.success(almanacDay)
            } else {
                connection.disconnect()
                Result.failure(Exception("HTTP Error: $responseCode"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching almanac", e)
            Result.failure(e)
        }
    }

    /**
     * Returns one HourLuck per hour period for a date. The reply is probed in three shapes in
     * order: a data array, then a list array, then a flat object with numbered keys per hour. If
     * none yields an entry, a single placeholder carries the whole raw JSON, so a successful
     * result is never an empty list.
     */
    fun getAlmanacHours(year: Int, month: Int, day: Int): Result<List<com.ralverel.simple.model.HourLuck>> {
        return try {
            val urlString = "$ALMANAC_HOUR_URL?id=YOUR_APP_ID&key=YOUR_API_KEY&nian=$year&yue=$month&ri=$day"
            // Logs the request URL with the id and key parameters left out.
            Log.d("urlString++", "$ALMANAC_HOUR_URL?nian=$year&yue=$month&ri=$day")
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 15000
            connection.readTimeout = 15000

            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val response = StringBuilder()
                var line: String?
                reader.use {
                    while (reader.readLine().also { line = it } != null) {
                        response.append(line)
                    }
                }

                // The parsed object is logged in full before the shapes are tested.
                val json = JSONObject(response.toString())
                val list = mutableListOf<com.ralverel.simple.model.HourLuck>()
                Log.d("json++",json.toString())
                // The is check also rejects a data value that exists but is an object or a string,
                // so the next shape gets tried.
                if (json.has("data") && json.opt("data") is org.json.JSONArray) {
                    val arr = json.getJSONArray("data")
                    for (i in 0 until arr.length()) {
                        val obj = arr.getJSONObject(i)
                        // The name falls back to shi, then to an empty string.
                        val name = obj.optString("name", obj.optString("shi", ""))
                        // Without desc, the whole item serialized as JSON becomes the description,
                        // so luck is judged from the text of every field.
                        val desc = obj.optString("desc", obj.toString())
                        val luck = judgeLuck(desc)
                        // The array shapes carry no per-line fields, so the four line slots stay
                        // null.
                        list.add(com.ralverel.simple.model.HourLuck(name, luck, null, null, null, null, desc))
                    }
                } else if (json.has("list") && json.opt("list") is org.json.JSONArray) {
                    // Same mapping as the data branch; reached only when data is missing or not an
                    // array.
                    val arr = json.getJSONArray("list")
                    for (i in 0 until arr.length()) {
                        val obj = arr.getJSONObject(i)
                        val name = obj.optString("name", obj.optString("shi", ""))
                        val desc = obj.optString("desc", obj.toString())
                        val luck = judgeLuck(desc)
                        list.add(com.ralverel.simple.model.HourLuck(name, luck, null, null, null, null, desc))
                    }
                } else {
                    // 处理扁平的 JSON 结构，例如 zi1, zi2, zi3, zi4, zi5
                    val codes = arrayOf("zi", "chou", "yin", "mao", "chen", "si", "wu", "wei", "shen", "you", "xu", "hai")
                    // codes and names are paired by index, so both arrays must keep twelve entries
                    // in the same order.
                    val names = arrayOf("子时", "丑时", "寅时", "卯时", "辰时", "巳时", "午时", "未时", "申时", "酉时", "戌时", "亥时")
                    for (i in codes.indices) {
                        val code = codes[i]
                        // Keys code1 to code5 are read for each code; for zi these are zi1 through
                        // zi5. optString gives an empty string for a missing key, and trim turns a
                        // whitespace-only value into an empty one.
                        val positionDesc = json.optString("${code}1").trim()
                        val line1 = json.optString("${code}2").trim()
                        val line2 = json.optString("${code}3").trim()
                        val line3 = json.optString("${code}4").trim()
                        val line4 = json.optString("${code}5").trim()

                        // 如果5行都是空白，代表这个时辰没有数据，直接跳过
                        if (positionDesc.isEmpty() && line1.isEmpty() && line2.isEmpty() && line3.isEmpty() && line4.isEmpty()) {
                            continue
                        }

                        // A non-empty first key is used verbatim as the luck text; otherwise the
                        // third and fourth text lines are joined and judged. Example: zi1 empty,
                        // zi4 containing 吉 and zi5 empty gives 吉.
                        val luck = if (positionDesc.isNotEmpty()) {
                            positionDesc
                        } else {
                            // 根据第4、5行的内容推断
                            val combined = line3 + line4
                            judgeLuck(combined)
                        }
                        // The stored description drops empty lines and leaves out the first key.
                        // If only the second and fourth lines are filled, it is a two-line string.
                        val formattedDesc = listOf(line1, line2, line3, line4).filter { it.isNotEmpty() }.joinToString("\n")
                        list.add(com.ralverel.simple.model.HourLuck(
                            hourName = names[i],
                            luck = luck,
                            line1 = line1,
                            line2 = line2,
                            line3 = line3,
                            line4 = line4,
                            originalDesc = formattedDesc
                        ))
                    }
                }

                // Guarantees at least one entry on success; the placeholder's luck is fixed to 平,
                // and its description is the raw reply.
                if (list.isEmpty()) {
                    list.add(com.ralverel.simple.model.HourLuck("说明", "平", null, null, null, null, json.toString()))
                }
                Result.success(list)
            } else {
                connection.disconnect()
                Result.failure(Exception("HTTP Error: $responseCode"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching hour luck", e)
            Result.failure(e)
        }
    }

    /**
     * Classifies text by the characters 吉 and 凶. Only 吉 present gives 吉 and only 凶 present gives
     * 凶; both present or neither gives 平. For example, text holding both characters yields 平.
     */
    private fun judgeLuck(desc: String): String {
        return when {
            desc.contains("吉") && !desc.contains("凶") -> "吉"
            desc.contains("凶") && !desc.contains("吉") -> "凶"
            else -> "平"
        }
    }

    /**
     * Suspends and runs the blocking request on Dispatchers.IO, so a coroutine on the main thread
     * can call it. num defaults to 100 and, like secid, goes into the query without encoding.
     */
    suspend fun getStockData(secid: String, num: Int = 100): Result<com.ralverel.simple.model.StockResponse> = withContext(Dispatchers.IO) {
        // return@withContext hands the Result out of the IO block as the function's value.
        return@withContext try {
            val urlString = "$STOCK_URL?secid=$secid&num=$num"
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 15000
            connection.readTimeout = 15000

            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val response = StringBuilder()
                reader.use {
                    // Reads one line ahead of the loop instead of using also; the result matches
                    // the other methods.
                    var line: String? = reader.readLine()
                    while (line != null) {
                        response.append(line)
                        line = reader.readLine()
                    }
                }

                val jsonString = response.toString()
                Log.d(TAG, "Stock API Response: $jsonString")

                val jsonResponse = JSONObject(jsonString)
                // All top-level fields, and every field of every data item, use the throwing
                // getters. One missing key anywhere fails the whole call instead of dropping a
                // row.
                val code = jsonResponse.getInt("code")
                val msg = jsonResponse.getString("msg")
                val stockSecid = jsonResponse.getString("secid")
                val stockName = jsonResponse.getString("name")
                val apiSource = jsonResponse.getString("api_source")

                // data must be a present array. A missing or null data fails this call, unlike the
                // name and rumor endpoints.
                val dataArr = jsonResponse.getJSONArray("data")
                val stockDataList = mutableListOf<com.ralverel.simple.model.StockData>()
                for (i in 0 until dataArr.length()) {
                    val obj = dataArr.getJSONObject(i)
                    stockDataList.add(
                        com.ralverel.simple.model.StockData(
                            time = obj.getString("time"),
                            opening = obj.getString("opening"),
                            closing = obj.getString("closing"),
                            highest = obj.getString("highest"),
                            lowest = obj.getString("lowest"),
                            tradingVolume = obj.getString("trading_volume"),
                            turnover = obj.getString("turnover"),
                            amplitude = obj.getString("amplitude"),
                            inorde = obj.getString("inorde"),
                            inordeAmount = obj.getString("inorde_amount"),
                            turnoverRate = obj.getString("turnover_rate")
                        )
                    )
                }

                // Items keep the reply's order, and all price and volume values stay strings as
                // received.
                Result.success(
                    com.ralverel.simple.model.StockResponse(
                        code = code,
                        msg = msg,
                        secid = stockSecid,
                        name = stockName,
                        data = stockDataList,
                        apiSource = apiSource
                    )
                )
            } else {
                connection.disconnect()
                Result.failure(Exception("HTTP Error: $responseCode"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching stock data", e)
            Result.failure(e)
        }
    }

    /**
     * Sends a question and returns the answer text. All four fields are required, and any missing
     * one fails the call.
     */
    fun getLoveTalk(question: String): Result<com.ralverel.simple.model.LoveTalkResponse> {
        return try {
            // Encoded the same way as the name in checkName.
            val encodedQuestion = java.net.URLEncoder.encode(question, "UTF-8")
            val urlString = "$LOVE_TALK_URL?question=$encodedQuestion"
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 15000
            connection.readTimeout = 15000

            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val response = StringBuilder()
                var line: String?
                reader.use {
                    while (reader.readLine().also { line = it } != null) {
                        response.append(line)
                    }
                }

                val jsonString = response.toString()
                Log.d(TAG, "Love Talk API Response: $jsonString")
                val jsonResponse = JSONObject(jsonString)
                Result.success(
                    com.ralverel.simple.model.LoveTalkResponse(
                        code = jsonResponse.getInt("code"),
                        msg = jsonResponse.getString("msg"),
                        question = jsonResponse.getString("question"),
                        answer = jsonResponse.getString("answer")
                    )
                )
            } else {
                connection.disconnect()
                Result.failure(Exception("HTTP Error: $responseCode"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching love talk", e)
            Result.failure(e)
        }
    }

    /**
     * Fetches one page of rumor rebuttals; page defaults to 1 and is sent as given.
     */
    fun getRefuteRumors(page: Int = 1): Result<com.ralverel.simple.model.RefuteRumorResponse> {
        return try {
            val urlString = "$REFUTE_RUMOR_URL?page=$page"
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 15000
            connection.readTimeout = 15000

            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val response = StringBuilder()
                var line: String?
                reader.use {
                    while (reader.readLine().also { line = it } != null) {
                        response.append(line)
                    }
                }

                val jsonString = response.toString()
                Log.d(TAG, "Refute Rumor API Response: $jsonString")
                val jsonResponse = JSONObject(jsonString)
                val code = jsonResponse.getInt("code")
                // With a null fallback, optString yields null only when the key is absent;
                // Android's org.json returns the text null for an explicit JSON null.
                val msg = jsonResponse.optString("msg", null)
                val dataList = mutableListOf<com.ralverel.simple.model.RefuteRumorItem>()

                // 处理data为null或不存在的情况
                if (jsonResponse.has("data") && !jsonResponse.isNull("data")) {
                    // Each element must be an object or the call fails. takeIf turns an id or
                    // createTime of zero or less into null, so an item with id 0 and createTime 0
                    // carries both as null.
                    val dataArr = jsonResponse.getJSONArray("data")
                    for (i in 0 until dataArr.length()) {
                        val obj = dataArr.getJSONObject(i)
                        dataList.add(
                            com.ralverel.simple.model.RefuteRumorItem(
                                id = obj.optInt("id", 0).takeIf { it > 0 },
                                title = obj.optString("title", null),
                                content = obj.optString("content", null),
                                author = obj.optString("author", null),
                                createTime = obj.optLong("createTime", 0).takeIf { it > 0 },
                                url = obj.optString("url", null)
                            )
                        )
                    }
                }
                // 如果data字段为null或空列表，保持为null
                val finalDataList = if (dataList.isNotEmpty()) dataList else null

                // data is null both when the reply had no data and when it had an empty array, so
                // callers need only a null check.
                Result.success(
                    com.ralverel.simple.model.RefuteRumorResponse(
                        code = code,
                        msg = msg,
                        data = finalDataList
                    )
                )
            } else {
                connection.disconnect()
                Result.failure(Exception("HTTP Error: $responseCode"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching refute rumors", e)
            Result.failure(e)
        }
    }

    /**
     * Fetches one page of wallpapers. data is handled as in getRefuteRumors, but the image URL and
     * description are looked up across several possible key names.
     */
    fun getBingWallpapers(page: Int = 1): Result<com.ralverel.simple.model.BingWallpaperResponse> {
        return try {
            val urlString = "$BING_WALLPAPER_URL?page=$page"
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 15000
            connection.readTimeout = 15000

            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val response = StringBuilder()
                var line: String?
                reader.use {
                    while (reader.readLine().also { line = it } != null) {
                        response.append(line)
                    }
                }

                val jsonString = response.toString()
                Log.d(TAG, "Bing Wallpaper API Response: $jsonString")
                val jsonResponse = JSONObject(jsonString)
                val code = jsonResponse.getInt("code")
                val msg = jsonResponse.optString("msg", null)
                val dataList = mutableListOf<com.ralverel.simple.model.BingWallpaperItem>()

                // 处理data为null或不存在的情况
                if (jsonResponse.has("data") && !jsonResponse.isNull("data")) {
                    val dataArr = jsonResponse.getJSONArray("data")
                    for (i in 0 until dataArr.length()) {
                        val obj = dataArr.getJSONObject(i)
                        // 尝试多种可能的字段名来获取图片URL
                        val imageUrl = obj.optString("imageUrl", null)
                            ?: obj.optString("image", null)
                            ?: obj.optString("img", null)
                            ?: obj.optString("imgUrl", null)
                            ?: obj.optString("pic", null)
                            ?: obj.optString("picture", null)
                        
                        // 尝试多种可能的字段名来获取描述，优先使用 copyright
                        val description = obj.optString("copyright", null)
                            ?: obj.optString("description", null)
                            ?: obj.optString("desc", null)
                            ?: obj.optString("content", null)
                            ?: obj.optString("detail", null)
                            ?: obj.optString("intro", null)
                            ?: obj.optString("summary", null)
                        
                        // An id of zero or less becomes null, as for rumors.
                        dataList.add(
                            com.ralverel.simple.model.BingWallpaperItem(
                                id = obj.optInt("id", 0).takeIf { it > 0 },
                                title = obj.optString("title", null),
                                description = description,
                                imageUrl = imageUrl,
                                url = obj.optString("url", null)
                            )
                        )
                        
                        // 调试：打印第一个数据项的原始JSON
                        if (i == 0) {
                            // Logs only the first item, raw and parsed; dataList[0] is the item
                            // just added, since i is 0.
                            Log.d(TAG, "First wallpaper JSON object: $obj")
                            val parsedItem = dataList[0]
                            Log.d(TAG, "Parsed - title: ${parsedItem.title}, imageUrl: ${parsedItem.imageUrl}, description: ${parsedItem.description}")
                        }
                    }
                }
                // 如果data字段为null或空列表，保持为null
                val finalDataList = if (dataList.isNotEmpty()) dataList else null

                // As with rumors, an empty or missing data array yields null data.
                Result.success(
                    com.ralverel.simple.model.BingWallpaperResponse(
                        code = code,
                        msg = msg,
                        data = finalDataList
                    )
                )
            } else {
                connection.disconnect()
                Result.failure(Exception("HTTP Error: $responseCode"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching bing wallpapers", e)
            Result.failure(e)
        }
    }

    /**
     * Fetches one random quote; the type=json parameter asks for a JSON body, and only code is
     * required.
     */
    fun getScumbagQuote(): Result<com.ralverel.simple.model.ScumbagQuoteResponse> {
        return try {
            // The base URL carries no query, so this is the only parameter.
            val urlString = "$SCUMBAG_QUOTE_URL?type=json"
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 15000
            connection.readTimeout = 15000

            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val response = StringBuilder()
                var line: String?
                reader.use {
                    while (reader.readLine().also { line = it } != null) {
                        response.append(line)
                    }
                }

                val jsonString = response.toString()
                Log.d(TAG, "Scumbag Quote API Response: $jsonString")
                val jsonResponse = JSONObject(jsonString)
                Result.success(
                    com.ralverel.simple.model.ScumbagQuoteResponse(
                        code = jsonResponse.getInt("code"),
                        msg = jsonResponse.optString("msg", null),
                        text = jsonResponse.optString("text", null)
                    )
                )
            } else {
                connection.disconnect()
                Result.failure(Exception("HTTP Error: $responseCode"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching scumbag quote", e)
            Result.failure(e)
        }
    }

    /**
     * Fetches the daily quote with no parameters. All text fields are optional and become null
     * when their keys are absent.
     */
    fun getDailyQuote(): Result<com.ralverel.simple.model.DailyQuoteResponse> {
        return try {
            val url = URL(DAILY_QUOTE_URL)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 15000
            connection.readTimeout = 15000

            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val response = StringBuilder()
                var line: String?
                reader.use {
                    while (reader.readLine().also { line = it } != null) {
                        response.append(line)
                    }
                }

                val jsonString = response.toString()
                Log.d(TAG, "Daily Quote API Response: $jsonString")
                val jsonResponse = JSONObject(jsonString)
                val content = jsonResponse.optString("content", null)
                val author = jsonResponse.optString("author", null)
                val assignDate = jsonResponse.optString("assign_date", null)
                val translation = jsonResponse.optString("translation", null)
                
                // 解析图片URL，优先使用origin_img_urls数组
                val originImageUrl = if (jsonResponse.has("origin_img_urls") && !jsonResponse.isNull("origin_img_urls")) {
                    // Only the first URL in the array is used, and an empty array gives null. A
                    // value that is not an array throws here and fails the call.
                    val urlsArray = jsonResponse.getJSONArray("origin_img_urls")
                    if (urlsArray.length() > 0) urlsArray.getString(0) else null
                } else {
                    null
                }
                // poster_img_urls is read only when the origin value is null or blank, for example
                // an origin array whose first entry is an empty string.
                val posterImageUrl = if (originImageUrl.isNullOrBlank() && jsonResponse.has("poster_img_urls") && !jsonResponse.isNull("poster_img_urls")) {
                    val urlsArray = jsonResponse.getJSONArray("poster_img_urls")
                    if (urlsArray.length() > 0) urlsArray.getString(0) else null
                } else {
                    null
                }
                
                // 优先使用origin_img_urls，如果为空则使用poster_img_urls
                val imageUrl = posterImageUrl ?: originImageUrl
                
                // posterImageUrl is non-null only when origin gave nothing usable. So imageUrl is
                // the origin URL when present and the poster URL otherwise. When neither has one,
                // it keeps the blank or null origin value.
                Result.success(
                    com.ralverel.simple.model.DailyQuoteResponse(
                        content = content,
                        author = author,
                        assignDate = assignDate,
                        translation = translation,
                        imageUrl = imageUrl
                    )
                )
            } else {
                // Same failure shape as the other endpoints, with only the status code in the
                // message.
                connection.disconnect()
                Result.failure(Exception("HTTP Error: $responseCode"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching daily quote", e)
            Result.failure(e)
        }
    }
}
