/*
 * Hosts an AgentWeb-managed WebView inside a subclass-supplied container and gives subclasses
 * helper methods that they can bridge to page JavaScript: a login check, user info, clipboard
 * copy, file opening and download progress popups. A subclass must call initAgentWeb before
 * anything that goes through getWebView, and it supplies setupJavaScriptInterfaces and
 * getDownloadPath. Downloads pass through the custom settings from getSettings. Blob URLs are read
 * by script inside the page and handed back as a data URL through window.java, while all other
 * URLs go to AgentWeb's default downloader. The shared state is agentWeb, progressDialog and
 * isActivityDestroyed, which onDestroy sets and the dialog methods check.
 */
package com.garrodex.wkDownloader.tool.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.DownloadListener
import android.webkit.MimeTypeMap
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultDownloadImpl
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebListenerManager
import com.just.agentweb.WebViewClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.belnofen.yfoo.host.utils.ClipboardUtils
import com.garrodex.wkDownloader.tool.helper.HttpRequestHelper
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper

import java.io.File
import java.net.URLEncoder
import java.util.Locale

import org.json.JSONObject

import timber.log.Timber

/**
 * 基于AgentWeb的增强WebView功能基类
 */
abstract class BaseWebFuncActivity : AppCompatActivity() {

    // 进度对话框
    private var progressDialog: LoadingPopupView? = null

    /**
     * 添加标志位，用于跟踪活动是否已销毁
     */
    internal var isActivityDestroyed = false

    /**
     * AgentWeb实例
     * 用于管理WebView
     */
    protected lateinit var agentWeb: AgentWeb

    /**
     * 初始化AgentWeb
     */
    protected fun initAgentWeb(container: ViewGroup, url: String) {
        // Any failure is caught and only logged and toasted. If it happens before agentWeb is
        // assigned, the property stays uninitialized. getWebView then throws, while onResume,
        // onPause and onDestroy skip the WebView through their isInitialized checks.
        try {
            Timber.d("initAgentWeb url $url")
            agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(getSettings()) // 使用自定义的settings
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)// 打开其他应用时，是否弹窗询问
                .interceptUnkownUrl() // 拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(url)

            // 启用JavaScript和存储
            getWebView().settings.apply {
                // These settings are applied after go(url) has already issued the load. The
                // subclass then registers its JavaScript interfaces on the same WebView.
                javaScriptEnabled = true
                databaseEnabled = true
                domStorageEnabled = true
            }
            // 设置JavaScript接口
            setupJavaScriptInterfaces(getWebView())
        } catch (e: Exception) {
            Timber.e(e, "初始化AgentWeb失败")
            ToastUtils.show("初始化网页失败，请重试")
        }
    }

    /**
     * 设置JavaScript接口 - 子类必须实现
     * 用于添加JavaScript接口到WebView
     */
    protected abstract fun setupJavaScriptInterfaces(webView: android.webkit.WebView)

    /**
     * 获取下载路径 - 子类必须实现
     * 用于保存下载的文件
     */
    protected abstract fun getDownloadPath(): String

    /**
     * checkUserBalance 接口方法 - 供JavaScript调用
     *
     * 1.type 下载类型
     * 2.未登录时跳转登录页并返回false，已登录返回true
     */
    protected fun checkUserBalanceMethod(type: String): Boolean {
        // type is only logged; the result depends solely on login state. A logged-out user is sent
        // to LoginActivity and gets false, and an exception also yields false, so the caller sees
        // the same value in both cases.
        try {
            Timber.d("checkUserBalance被调用，类型: $type")
            if (!UserHelper.isLogin()) {
                ToastUtils.show("请先登录")
                LoginActivity.start(this)
                return false
            }
            return true
        } catch (e: Exception) {
            Timber.e(e, "checkUserBalance方法发生异常")
            return false
        }
    }

    /**
     * submitUserCount 接口方法 - 供JavaScript调用
     * 目前仅记录日志
     */
    protected fun submitUserCountMethod(type: String) {
        try {
            Timber.d("submitUserCount被调用，类型: $type")
        } catch (e: Exception) {
            Timber.e(e, "submitUserCount方法发生异常")
        }
    }


    /**
     * 安全地获取WebView
     */
    protected fun getWebView(): WebView {
        // The isInitialized check replaces Kotlin's UninitializedPropertyAccessException with an
        // IllegalStateException. Any call made before initAgentWeb, or after initAgentWeb failed
        // before assigning agentWeb, ends here.
        if (!::agentWeb.isInitialized) {
            Timber.e("尝试在AgentWeb初始化前获取WebView")
            throw IllegalStateException("AgentWeb尚未初始化")
        }

        return agentWeb.getWebCreator().webView
    }

    /**
     * 将JSON对象转换为URL参数
     * @param jsonString JSON格式的字符串
     * @return 格式化后的URL参数字符串，以?开始
     */
    private fun convertJsonToUrlParams(jsonString: String): String {
        // Each top-level key becomes an encoded key=value pair, and nested objects or arrays are
        // first turned into their JSON text. Example: {"id":7,"name":"a b"} gives
        // "?id=7&name=a+b", since URLEncoder turns a space into +. "{}" gives just "?", and
        // unparsable input gives the fixed error string.
        return try {
            // 解析JSON字符串为JSONObject
            val jsonObject = JSONObject(jsonString)
            val params = StringBuilder("?")
            var isFirst = true

            // 遍历JSONObject的所有键
            jsonObject.keys().forEach { key ->
                val value = jsonObject[key].toString()

                // URLEncoder编码键和值
                val encodedKey = URLEncoder.encode(key, "UTF-8")
                val encodedValue = URLEncoder.encode(value, "UTF-8")

                // 如果不是第一个参数，添加&分隔符
                if (!isFirst) {
                    params.append("&")
                }

                // 添加参数
                params.append("$encodedKey=$encodedValue")
                isFirst = false
            }
            params.toString()
        } catch (e: Exception) {
            Timber.e(e, "转换JSON到URL参数时出错")
            "?error=conversion_failed"
        }
    }

    /**
     * 将多个Map<String, String>合并为URL参数字符串
     * @param maps 一个或多个Map<String, String>对象
     * @return 格式化后的URL参数字符串，键值对之间用&连接
     * 示例：key=value&key2=value2
     */
    private fun mapsToUrlParams(vararg maps: Map<String, String>): String {
        // Maps are merged in argument order, so on a duplicate key the later map's value wins
        // while the key keeps its first position. Example: {a=1} and {a=2, b=3} give "a=2&b=3".
        // Keys and values are joined exactly as they are.
        return try {
             // 合并所有Map
            val combinedMap = mutableMapOf<String, String>()
            maps.forEach { map ->
                combinedMap.putAll(map)
            }
            // 使用joinToString扩展函数自动处理连接逻辑
            combinedMap.entries.joinToString("&") { (key, value) ->
                "$key=$value"
            }
        } catch (e: Exception) {
            Timber.e(e, "合并Map到URL参数时出错")
            "error=params_failed"
        }
    }


    /**
     * Concatenates the encoded user JSON ("{}" when logged out) with the app headers and then the
     * user headers, where user headers override app headers on shared keys. Example: user
     * {"uid":5} and headers {v=1} give "?uid=5&v=1"; when logged out the user part is just "?",
     * giving "?&v=1". Any exception returns "?error=params_error".
     */
    protected fun getCommonUrlParams(): String {
        return try {
            // 将用户信息合并到字符串中
            var userJson = "{}"
            if (UserHelper.isLogin()) {
                userJson = Gson().toJson(UserHelper.getUserInfo())
            }

            val headerParams = mapsToUrlParams(HttpRequestHelper.getAppHeaders(), HttpRequestHelper.getUserHeaders())
            Timber.d("urlParams $headerParams")
            return convertJsonToUrlParams(userJson) + "&$headerParams"
        } catch (e: Exception) {
            Timber.e(e, "获取通用URL参数时出错")
            "?error=params_error"
        }
    }


    /**
     * getUserInfo 接口方法 - 供JavaScript调用
     */
    protected fun getUserInfoMethod(): String {
        // Returns the Gson-serialized user object. It returns an empty string both when no one is
        // logged in and when an exception is thrown.
        try {
            Timber.d("getUserInfo被调用")
            if (UserHelper.isLogin()) {
                val userInfo = Gson().toJson(UserHelper.getUserInfo())
                Timber.d("getUserInfo返回: $userInfo")
                return userInfo
            }
            Timber.d("getUserInfo返回: 空字符串(用户未登录)")
            return ""
        } catch (e: Exception) {
            Timber.e(e, "getUserInfo方法发生异常")
            return ""
        }
    }

   /**
     * copyText 接口方法 - 供JavaScript调用
     * 复制文本到剪贴板
     */
    protected fun copyTextMethod(text: String) {
        try {
            // 使用工具类复制文本到剪贴板
            ClipboardUtils.copyText(this, text)
            ToastUtils.show("复制成功")
        } catch (e: Exception) {
            Timber.e(e, "userNotCount方法发生异常")
            ToastUtils.show("升级会员可获得更多使用次数")
        }
    }


    override fun onResume() {
        try {
            // super.onResume runs first, then AgentWeb resumes the WebView. The try block turns
            // any exception into a log entry instead of a crash.
            super.onResume()
            // 安全地调用WebLifeCycle
            if (::agentWeb.isInitialized) {
                agentWeb.webLifeCycle.onResume()
            }
        } catch (e: Exception) {
            Timber.e(e, "onResume时发生异常")
        }
    }

    override fun onPause() {
        try {
            // Mirrors onResume: super first, then AgentWeb's pause, guarded the same way.
            super.onPause()
            // 安全地调用WebLifeCycle
            if (::agentWeb.isInitialized) {
                agentWeb.webLifeCycle.onPause()
            }
        } catch (e: Exception) {
            Timber.e(e, "onPause时发生异常")
        }
    }

    override fun onDestroy() {
        try {
            // 标记活动已销毁
            isActivityDestroyed = true

            // 先清除进度对话框
            dismissProgressDialog()

            if (::agentWeb.isInitialized) {
                // 移除JavaScript接口
                getWebView().removeJavascriptInterface("app")
                getWebView().removeJavascriptInterface("java")

                // 释放Webview
                agentWeb.webLifeCycle.onDestroy()
            }
        } catch (e: Exception) {
            Timber.e(e, "onDestroy时发生异常")
        } finally {
            super.onDestroy()
        }
    }

    // WebView客户端回调
    private val webViewClient = object : WebViewClient() {
        // 页面加载完成回调
        var webViewClientCallback: WebViewLoadedCallback? = null
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            try {
                // The loaded-callback fires only while the activity is neither finishing nor
                // destroyed. The two checks after it run regardless and only produce log output:
                // the console.log line arrives through onConsoleMessage below, and the script's
                // returned string reaches the lambda JSON-encoded, as evaluateJavascript delivers
                // results.
                if (!isFinishing && !isDestroyed) {
                    // 页面加载完成后调用回调
                    webViewClientCallback?.onPageFinished()
                }

                // 注入测试代码，检查是否成功注入app对象
                view?.evaluateJavascript("javascript:console.log('app接口检测:'+!!window.app);", null)

                // 增强JavaScript接口验证
                getWebView().evaluateJavascript(
                    """
(function() {
    if (window.app) {
        var methods = {
            getUserInfo: typeof window.app.getUserInfo === 'function',
            checkUserBalance: typeof window.app.checkUserBalance === 'function',
            submitUserCount: typeof window.app.submitUserCount === 'function',
            userNotCount: typeof window.app.userNotCount === 'function'
        };
        
        if (methods.getUserInfo && methods.checkUserBalance && methods.submitUserCount && methods.userNotCount) {
            return "所有接口添加成功";
        } else {
            var missingMethods = [];
            if (!methods.getUserInfo) missingMethods.push("getUserInfo");
            if (!methods.checkUserBalance) missingMethods.push("checkUserBalance");
            if (!methods.submitUserCount) missingMethods.push("submitUserCount");
            if (!methods.userNotCount) missingMethods.push("userNotCount");
            return "接口添加失败: " + missingMethods.join(", ") + " 方法缺失";
        }
    } else {
        return "接口添加失败: window.app 对象不存在";
    }
})();""".trimIndent()
                ) { result ->
                    Timber.d("JavaScript接口检测结果: $result")
                }
            } catch (e: Exception) {
                Timber.e(e, "页面加载完成时发生异常")
            }
        }

        // 处理SSL错误
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            try {
                // 检查活动状态
                if (isFinishing || isDestroyed) {
                    handler.cancel()
                    return
                }

                // An untrusted certificate is never accepted: the load is cancelled and the dialog
                // only tells the user why.
                AlertDialog.Builder(this@BaseWebFuncActivity)
                    .setTitle("安全警告")
                    .setMessage("证书颁发机构不受信任，已停止访问该网页")
                    .setNegativeButton("确定", null)
                    .setCancelable(false)
                    .show()
                handler.cancel()
            } catch (e: Exception) {
                Timber.e(e, "处理SSL错误时发生异常")
                // 安全地取消SSL错误处理
                handler.cancel()
            }
        }
    }

    // WebChromeClient用于处理console.log和JavaScript错误
    private val webChromeClient = object : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // Each message is logged with its source and line at the matching Timber level.
            // Returning true tells the WebView the message was handled by the client.
            val message =
                "WebView Console: " + consoleMessage.message() + " at " + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber()

            // 记录不同级别的日志
            when (consoleMessage.messageLevel()) {
                ConsoleMessage.MessageLevel.LOG, ConsoleMessage.MessageLevel.DEBUG -> Timber.d(
                    message
                )

                ConsoleMessage.MessageLevel.WARNING -> Timber.w(message)
                ConsoleMessage.MessageLevel.ERROR -> Timber.e(message)
                ConsoleMessage.MessageLevel.TIP -> Timber.i(message)
                else -> {}
            }

            return true
        }

        // 捕获页面加载进度
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

        }

        // 捕获页面标题
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // 回调给子类处理标题
            try {
                // Only non-null titles reach onWebViewTitleReceived, and exceptions thrown by a
                // subclass override are caught and logged here.
                title?.let {
                    Timber.i("获取到页面标题: $it")
                    // 调用子类实现的onWebViewTitleReceived方法
                    onWebViewTitleReceived(it)
                }
            } catch (e: Exception) {
                Timber.e(e, "处理页面标题时发生异常")
            }
        }

        // 处理文件选择
        override fun onShowFileChooser(
            webView: android.webkit.WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: android.webkit.WebChromeClient.FileChooserParams
        ): Boolean {
            // Delegates to the activity's overridable onShowFileChooser, so subclasses change file
            // choosing without replacing this client. The default false tells the WebView the
            // chooser request was not handled.
            return this@BaseWebFuncActivity.onShowFileChooser(webView,filePathCallback,fileChooserParams)
        }
    }

    // 处理文件选择
    protected open fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: android.webkit.WebChromeClient.FileChooserParams
    ): Boolean {
        // 子类可以重写此方法来实现自己的文件选择逻辑
        return false
    }

    // 处理WebView标题回调
    protected open fun onWebViewTitleReceived(title: String) {

    }

    /**
     * 打开文件 - 使用外部应用打开
     */
    protected fun openFile(file: File, mimeType: String) {
        try {
            // A missing file only produces a toast.
            if (!file.exists()) {
                ToastUtils.show("文件不存在")
                return
            }

            // 使用FileProvider获取Uri
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = try {
                // The authority is "<package>.fileprovider", which has to match a FileProvider
                // declared for the app. getUriForFile throws IllegalArgumentException when no such
                // provider exists or the file lies outside its configured paths.
                FileProvider.getUriForFile(
                    this,
                    "${packageName}.fileprovider",
                    file
                )
            } catch (e: IllegalArgumentException) {
                // FileProvider不可用或配置错误
                Timber.e("FileProvider获取URI失败: ${e.message}")
                e.printStackTrace()
                ToastUtils.show("无法打开文件: ${e.message}")
                return
            }

            // 设置Intent
            intent.setDataAndType(uri, mimeType)
            // The read-grant flag lets the receiving app open the content URI without file access
            // of its own.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // 检查是否有应用可以打开此文件
            if (intent.resolveActivity(packageManager) != null) {
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    Timber.e("启动打开文件的应用失败: ${e.message}")
                    e.printStackTrace()
                    ToastUtils.show("无法打开文件: ${e.message}")
                }
            } else {
                // 没有应用可以打开此文件
                ToastUtils.show("没有找到可以打开此类型文件的应用")

                // 尝试使用通用MimeType
                intent.setDataAndType(uri, "*/*")
                try {
                    startActivity(Intent.createChooser(intent, "选择应用打开"))
                } catch (e: Exception) {
                    Timber.e("打开文件选择器失败: ${e.message}")
                    e.printStackTrace()
                    ToastUtils.show("无法打开文件选择器: ${e.message}")
                }
            }
        } catch (e: Exception) {
            Timber.e("打开文件失败: ${e.message}")
            e.printStackTrace()
            ToastUtils.show("打开文件失败: ${e.message}")
        }
    }


    /**
     * 获取文件的MIME类型
     */
    fun getMimeTypeFromFile(file: File): String? {
        // The extension is lower-cased with Locale.ROOT before lookup, so "Clip.MP4" is looked up
        // as "mp4". A file without an extension, or with one MimeTypeMap does not know, yields
        // null.
        val extension = file.extension
        if (extension.isNotEmpty()) {
            // 从扩展名获取MIME类型
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))

            Timber.d("MIME type for file ${file.path} (extension: $extension) is $mimeType")
            return mimeType
        } else {
            Timber.w("无法从文件名获取扩展名: ${file.path}")
            return null
        }
    }


    /**
     * 检查URL是否为blob格式
     */
    internal fun isBlobUrl(url: String?): Boolean {
        // TextUtils.isEmpty covers both null and "", so the !! below cannot meet null. Only the
        // exact "blob:" prefix counts, e.g. "blob:abc" is true and "BLOB:abc" is false.
        if (TextUtils.isEmpty(url)) {
            return false
        }
        return url!!.startsWith("blob:")
    }

    internal fun downBlobUrl(url: String) {
        Timber.e("开始处理blob URL: $url")
        // 执行简化的 JavaScript 获取 blob 数据
        if (url.startsWith("blob")) {
            try {
                val javascript = """
                    (function() {
                        try {
                            var xhr = new XMLHttpRequest();
                            xhr.open('GET', ${JSONObject.quote(url)}, true);
                            xhr.responseType = 'blob';
                            xhr.onload = function() {
                                if (xhr.status === 200) {
                                    var blob = xhr.response;
                                    var contentType = xhr.getResponseHeader('Content-Type') || 'application/octet-stream';
                                    console.log('文件Content-Type: ' + contentType);
                                    
                                    var reader = new FileReader();
                                    reader.onloadend = function() {
                                        if (window.java) {
                                            window.java.down(reader.result, contentType);
                                        } else {
                                            console.error('JavaScript接口未正确初始化');
                                        }
                                    };
                                    reader.readAsDataURL(blob);
                                } else {
                                    console.error('下载blob失败，状态码：' + xhr.status);
                                }
                            };
                            xhr.onerror = function() {
                                console.error('请求blob时发生错误');
                            };
                            xhr.send();
                        } catch(e) {
                            console.error('JavaScript错误: ' + e);
                        }
                    })();
                """.trimIndent()

                Timber.e("执行简化的JavaScript获取blob数据")
                if (getWebView() != null) {
                    getWebView().evaluateJavascript(javascript, null)
                } else {
                    Timber.e("WebView不可用，无法执行JavaScript")
                }
            } catch (e: Exception) {
                Timber.e("执行blob URL处理JavaScript失败: ${e.message}")
                e.printStackTrace()
            }
        } else {
            Timber.e("非blob URL: $url")
        }
    }


    fun getSettings(): IAgentWebSettings<WebSettings> {
        return object : AbsAgentWebSettings() {
            /**
             * bindAgentWebSupport stores the AgentWeb in mAgentWeb, and setDownloader reads its
             * permissionInterceptor from there. The binding therefore has to happen before
             * setDownloader is called.
             */
            override fun bindAgentWebSupport(agentWeb: AgentWeb) {
                mAgentWeb = agentWeb
            }

            override fun setDownloader(
                webView: WebView,
                downloadListener: DownloadListener?
            ): WebListenerManager {
                Timber.e("setDownloader 方法被调用")
                val permissionInterceptor = mAgentWeb.permissionInterceptor
                // blob地址交给页面脚本读取，其余交给默认下载处理
                val myDownloadListener = object : DefaultDownloadImpl(
                    this@BaseWebFuncActivity,
                    webView,
                    permissionInterceptor
                ) {
                    override fun onDownloadStart(
                        url: String,
                        userAgent: String,
                        contentDisposition: String,
                        mimetype: String,
                        contentLength: Long
                    ) {
                        if (isBlobUrl(url)) {
                            downBlobUrl(url)
                            return
                        }
                        super.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
                    }
                }
                // Only the wrapping listener is passed on; the incoming downloadListener parameter
                // is not used.
                return super.setDownloader(webView, myDownloadListener)
            }
        }
    }


    /**
     * 从Content-Disposition头获取文件名
     */
    fun getFileNameFromContentDisposition(contentDisposition: String?): String? {
        // Null or empty input returns null. Otherwise the regex captures, case-insensitively, the
        // text after filename= up to a quote or semicolon. Example: 'attachment; FILENAME="a
        // b.pdf"; size=3' gives "a b.pdf". A header with only filename*=UTF-8''x.pdf has no
        // "filename=" text and yields null.
        if (contentDisposition == null || contentDisposition.isEmpty()) {
            return null
        }

        val pattern = "filename=[\"']?([^\"';]+)[\"']?"
        val regex = Regex(pattern, RegexOption.IGNORE_CASE)
        val matchResult = regex.find(contentDisposition)
        return matchResult?.groupValues?.getOrNull(1)
    }


    // 显示加载进度对话框
    internal fun showProgressDialog(title: String, initialProgress: Int) {
        // 如果已经销毁，不显示进度对话框
        if (isActivityDestroyed) {
            return
        }

        // One popup is kept and reused, so the title argument only takes effect when the popup is
        // first created. updateProgressDialog then replaces that title right away with the
        // progress text. Back presses and outside touches do not close it; dismissProgressDialog
        // does.
        if (progressDialog == null) {
            progressDialog = XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading(title)
                .show() as LoadingPopupView
        }
        updateProgressDialog(initialProgress)
    }

    // 更新进度对话框
    internal fun updateProgressDialog(progress: Int) {
        // Example: progress 40 shows "正在下载文件... 40%". The value is not clamped, and nothing
        // happens while no popup exists.
        progressDialog?.setTitle("正在下载文件... $progress%")
    }

    // 隐藏加载进度对话框
    internal fun dismissProgressDialog() {
        progressDialog?.dismiss()
        // Clearing the reference makes the next showProgressDialog build a fresh popup instead of
        // reusing a dismissed one.
        progressDialog = null
    }


    protected fun userNotCountMethod() { }

    // 显示下载完成对话框
    protected fun showDownloadCompleteDialog(file: File, mimeType: String) {
        // 如果已经销毁，不显示对话框
        if (isActivityDestroyed) {
            return
        }

        // The confirm button ("打开文件") calls openFile with the same file and MIME type. Cancel has
        // no action, and the false argument keeps the cancel button visible.
        XPopup.Builder(this)
            .asConfirm(
                null, "文件已保存到: ${file.absolutePath}",
                "取消", "打开文件",
                {  // 点击确认
                    openFile(file, mimeType)
                },
                null,  // 点击取消
                false
            ).show()
    }



    /**
     * Page-load hook, invoked from the WebView client's onPageFinished while the activity is still
     * active.
     */
    interface WebViewLoadedCallback {
        fun onPageFinished()
    }

}
