/*
 * Hosts a login-gated web page in an embedded WebView and bridges it to native code. start checks
 * login before launching, and onCreate then builds the page URL, sets up the web view through the
 * base class and wires the back, close and refresh buttons. When the page asks for a file,
 * onShowFileChooser stores the WebView callback and opens a system picker. onActivityResult later
 * hands the picked URIs to that stored callback and clears it. A JavaScript object named "app"
 * forwards page calls to base-class methods and is removed again in onDestroy.
 */
package com.garrodex.wkDownloader.tool.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivityAiHandWebBinding
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip.manager.PermissionsManager

import java.lang.ref.WeakReference

import timber.log.Timber

class AIHandWebActivity : BaseWebFuncActivity() {

    /**
     * Assigned in initView; onWebViewTitleReceived reads it inside a try, so a title that arrives
     * before this is set is caught rather than crashing.
     */
    private lateinit var binding: ActivityAiHandWebBinding
    
    // 文件上传请求码
    private val FILE_CHOOSER_REQUEST_CODE = 1001
    
    // 文件上传回调
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    
    // 文件选择参数
    private var fileChooserParams: android.webkit.WebChromeClient.FileChooserParams? = null



    companion object {
        /**
         * 跳转到AI助手WebView页面
         */
        @JvmStatic
        fun start(context: Context) {
            // 检查用户是否登录
            if (!UserHelper.isLogin()) {
                // A user who is not logged in is sent to login and this page is not opened, so the
                // caller must invoke start again after login.
                ToastUtils.show("请先登录")
                LoginActivity.start(context)
                return
            }
            
            val intent = Intent(context, AIHandWebActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView replaces this content with the inflated binding root.
        setContentView(R.layout.activity_ai_hand_web)
        initView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initView() {
        binding = ActivityAiHandWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 初始化沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true) // 状态栏字体颜色
            .navigationBarColor(R.color.main_bg_color) // 导航栏颜色
            .statusBarColor(R.color.main_bg_color)
            .navigationBarColor(R.color.main_bg_color)
            .init()

        // 构建URL
        val url = "https://app.paper.example/aiHand" + getCommonUrlParams()
        Timber.d("初始化URL: $url")
        
        // 初始化WebView
        initAgentWeb(binding.contentLayout, url)


        // Settings are read only after initAgentWeb, because the web view comes from it.
        val settings = getWebView().getSettings()
        settings.setJavaScriptEnabled(true) // 启用JavaScript
        settings.setDatabaseEnabled(true)
        settings.setDomStorageEnabled(true)

        // 设置返回按钮点击事件
        binding.back.setOnClickListener {
            // Back walks the page history first and finishes the activity only when there is no
            // earlier page.
            if (getWebView()?.canGoBack() == true) {
                getWebView()?.goBack()
                Timber.i("点击返回按钮：WebView返回上一页")
            } else {
                Timber.i("点击返回按钮：已经是第一页，退出Activity")
                finish()
            }
        }

        // 设置关闭按钮点击事件
        binding.close.setOnClickListener {
            // 尝试返回上一页，如果不能返回则关闭Activity
            if (getWebView()?.canGoBack() == true) {
                // Close follows the same rule as back: it steps back if possible and finishes
                // otherwise.
                this.getWebView()?.goBack()
                Timber.i("点击关闭按钮：WebView返回上一页")
            } else {
                Timber.i("点击关闭按钮：退出Activity")
                finish()
            }
        }

        binding.refresh.setOnClickListener {
            // 刷新当前页面
            getWebView()?.reload()
            Timber.i("点击刷新按钮：刷新当前页面")
            ToastUtils.show("正在刷新页面")
        }

        // 检查存储权限
        if (!PermissionsManager.getInstance().checkStorage(this)) {
            ToastUtils.show("没有存储权限，请授予存储权限")
            PermissionsManager.getInstance().requestStorage(this)
        }
    }
    
    /**
     * 设置JavaScript接口
     */
    override protected fun setupJavaScriptInterfaces(webView: WebView) {
         // The name "app" must match the one removed in onDestroy, and it is the object page
         // scripts call.
         webView.addJavascriptInterface(
    JavaScriptInterface(WeakReference(this)),
    "app"
)

    }


    
    /**
     * 实现页面标题回调
     * @param title 标题
     */
    override fun onWebViewTitleReceived(title: String) {
        try {
        // Titles can arrive after finish(), so updating the view is skipped once the activity is
        // finishing or destroyed.
        if (!isFinishing  && !isDestroyed)
              {
                binding.tvTitle.text = title
            }
        } catch (e: Exception) {
            Timber.e(e, "设置标题失败")
        }

    }


    override fun onDestroy() {
        try {
            // Set before teardown begins.
            isActivityDestroyed = true

                // Detaches the bridge so the page can no longer call into an activity that is
                // going away.
                this.getWebView()?.removeJavascriptInterface("app")
                // 生命周期和资源釋放

            agentWeb?.getWebLifeCycle()?.onDestroy()
            super.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 重写文件选择处理方法，处理文件上传请求
     * 这个方法会在WebView需要上传文件时被调用
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        // 保存回调和参数
        this.filePathCallback = filePathCallback
        // Kept so that onActivityResult can answer the same request later.
        this.fileChooserParams = fileChooserParams
        
        // 获取接受的文件类型
        val acceptTypes = fileChooserParams.acceptTypes
        Timber.d("文件上传请求: 接受的文件类型 = ${acceptTypes.joinToString(", ")}")
        
        // 提供用户友好的文件类型提示
        val supportedTypes = mutableListOf<Pair<String, String>>()
        
        for (type in acceptTypes) {
            when {
                type.isEmpty() -> continue
                type.startsWith(".") -> {
                    // 处理文件扩展名，如 .pdf, .docx
                    val extension = type.substring(1)
                    val mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) 
                        ?: "application/*"
                    supportedTypes.add(Pair(mimeType, extension.uppercase()))
                }
                type.startsWith("image/") -> supportedTypes.add(Pair(type, "图片"))
                type.startsWith("audio/") -> supportedTypes.add(Pair(type, "音频"))
                type.startsWith("video/") -> supportedTypes.add(Pair(type, "视频"))
                type.startsWith("application/pdf") -> supportedTypes.add(Pair(type, "PDF"))
                else -> supportedTypes.add(Pair(type, type))
            }
        }
        
        // 如果有特定的文件类型要求，显示友好的提示
        if (supportedTypes.isNotEmpty()) {
            // Only the labels are shown to the user; the MIME types go to the picker intent.
            val typeDisplayNames = supportedTypes.map { it.second }.joinToString(", ")
            runOnUiThread {
                ToastUtils.show("请选择以下类型的文件: $typeDisplayNames")
            }
            Timber.d("支持的文件类型: $typeDisplayNames")
        }
        
        try {
            // 创建文件选择Intent
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            
            // 设置选择器的MIME类型
            intent.type = if (supportedTypes.isNotEmpty()) {
                // 使用第一个支持的MIME类型作为主类型
                supportedTypes.first().first
            } else {
                // 默认允许所有文件类型
                "*/*"
            }
            
            // 如果有多个MIME类型，添加extra参数
            if (supportedTypes.size > 1) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, supportedTypes.map { it.first }.toTypedArray())
            }
            
            // 启动文件选择器
            startActivityForResult(
                Intent.createChooser(intent, "选择文件"),
                FILE_CHOOSER_REQUEST_CODE
            )
            
            // Returning true tells the WebView that this activity now owns the callback and will
            // call onReceiveValue later.
            return true
        } catch (e: ActivityNotFoundException) {
            Timber.e("找不到文件选择器: ${e.message}")
            // The callback is answered with null and cleared, so the WebView is not left waiting
            // for a picker that never opened.
            filePathCallback.onReceiveValue(null)
            this.filePathCallback = null
            
            runOnUiThread {
                ToastUtils.show("无法找到文件选择器应用，请检查您的设备")
            }
            
            return false
        }
    }

    /**
     * 处理文件选择结果
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // The null check drops results when no request is pending, such as a second result for the
        // same request.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && filePathCallback != null) {
            // A cancelled pick or missing data yields null, which tells the WebView that nothing
            // was chosen.
            val results = if (resultCode == RESULT_OK && data != null) {
                // 获取选择的文件Uri
                val dataString = data.dataString
                val clipData = data.clipData
                
                // clipData is checked first because multi-select fills it; for example, three
                // picked files give a three-element array. A single pick falls through to
                // dataString.
                if (clipData != null) {
                    // 多文件选择
                    Array(clipData.itemCount) { i ->
                        clipData.getItemAt(i).uri
                    }
                } else if (dataString != null) {
                    arrayOf(Uri.parse(dataString))
                } else {
                    null
                }
            } else {
                null
            }
            
            // 将结果返回给WebView
            filePathCallback?.onReceiveValue(results)
            // Cleared so that a late or repeated result cannot answer twice.
            filePathCallback = null
        }
    }

    /**
     * 重写获取下载路径方法，返回空路径
     */
    override protected fun getDownloadPath(): String {
        return ""
    }
    
    /**
     * JavaScript接口类，用于与WebView页面交互
     */
    inner class JavaScriptInterface(private val activityRef: WeakReference<AIHandWebActivity>) {


        /**
         * Bridge methods run on the WebView's JavaScript thread, not the main thread. Each one
         * catches exceptions so an error never escapes into page script.
         */
        @android.webkit.JavascriptInterface
        fun getUserInfo(): String {
            Timber.d("getUserInfo被调用")
            // On any exception the page receives an empty string instead of user info.
            return try {
                this@AIHandWebActivity.getUserInfoMethod()
            } catch (e: Exception) {
                Timber.e(e, "getUserInfo方法异常")
                ""
            }
        }

        @android.webkit.JavascriptInterface
        fun checkUserBalance(type: String): Boolean {
            Timber.d("checkUserBalance被调用，类型: $type")
            // On any exception the page receives false.
            return try {
                this@AIHandWebActivity.checkUserBalanceMethod(type)
            } catch (e: Exception) {
                Timber.e(e, "checkUserBalance方法异常")
                false
            }
        }

        @android.webkit.JavascriptInterface
        fun submitUserCount(type: String) {
            Timber.d("submitUserCount被调用，类型: $type")
            // Failures are only logged; the page gets no signal that the submission failed.
            try {
                this@AIHandWebActivity.submitUserCountMethod(type)
            } catch (e: Exception) {
                Timber.e(e, "submitUserCount方法异常")
            }
        }

        @android.webkit.JavascriptInterface
        fun userNotCount() {
            Timber.d("userNotCount被调用")
            // Failures are only logged, with no result returned to the page.
            try {
                this@AIHandWebActivity.userNotCountMethod()
            } catch (e: Exception) {
                Timber.e(e, "userNotCount方法异常")
            }
        }

        @android.webkit.JavascriptInterface
        fun copyText(text: String) {
            // The full copied text is written to the debug log.
            Timber.d("copyText被调用，text：$text")
            try {
                this@AIHandWebActivity.copyTextMethod(text)
            } catch (e: Exception) {
                Timber.e(e, "copyText方法异常")
            }
        }
    }
    
}
