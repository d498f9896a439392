/*
 * Shows a login-gated web page inside an AgentWeb-hosted WebView and exposes native helpers to
 * that page's JavaScript under the name "app". The start method blocks anyone not logged in and
 * routes them to login, otherwise it opens the activity. initView binds the layout, builds the
 * page URL, loads it, enables script and storage settings, and wires the back, close and refresh
 * buttons. Page calls on the bridge are logged and forwarded to the matching *Method helpers, and
 * bridge errors are swallowed so the page gets a fallback value. onDestroy unregisters the bridge
 * before tearing down the web lifecycle.
 */
package com.garrodex.wkDownloader.tool.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivityAiAuspiciousWebBinding
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip.manager.PermissionsManager
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * AIAuspicious 网页功能 Activity
 */
class AIAuspiciousWebActivity : BaseWebFuncActivity() {

    /**
     * Assigned in initView; the button listeners and the title callback read it, so it must be set
     * before any page title can arrive.
     */
    private lateinit var binding: ActivityAiAuspiciousWebBinding

    companion object {
        /**
         * Logged-out users get a toast and the login screen instead, and this activity is never
         * started for them.
         */
        @JvmStatic
        fun start(context: Context) {
            if (!UserHelper.isLogin()) {
                ToastUtils.show("请先登录")
                LoginActivity.start(context)
                return
            }
            val intent = Intent(context, AIAuspiciousWebActivity::class.java)
            // Starting an activity from a non-Activity context such as the application context
            // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_auspicious_web)
        initView()
    }

    /**
     * 初始化View
     */
    fun initView() {
        // 设置ViewBinding
        binding = ActivityAiAuspiciousWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.main_bg_color)
            .statusBarColor(R.color.main_bg_color)
            .navigationBarColor(R.color.main_bg_color)
            .init()

        // 拼接当前WEB应用URL
        val url = "https://app.example/aiAuspicious" + getCommonUrlParams()
        // The common parameters are appended verbatim to a URL with no query part, so any "?" or
        // "&" has to come from that string.
        Timber.d("初始化URL: $url")
        
        // 使用AgentWeb加载URL
        initAgentWeb(binding.contentLayout, url)
        
        // 配置WebView设置
        val webView = getWebView()
        // Script must run for the page to reach the "app" bridge, and DOM storage lets the page
        // keep its own local data.
        webView.settings.javaScriptEnabled = true
        webView.settings.databaseEnabled = true
        webView.settings.domStorageEnabled = true
        
        // 设置按钮点击事件
        binding.back.setOnClickListener { 
            // Steps back through the page history first and closes the screen only once no earlier
            // page remains.
            if (getWebView().canGoBack()) {
                getWebView().goBack()
                Timber.i("点击返回按钮：WebView返回上一页")
            } else {
                Timber.i("点击返回按钮：已经是第一页，退出Activity")
                finish()
            }
        }

        // The close button follows the same rule as back, leaving only from the first page.
        binding.close.setOnClickListener { 
            if (getWebView().canGoBack()) {
                getWebView().goBack()
                Timber.i("点击关闭按钮：WebView返回上一页")
            } else {
                Timber.i("点击关闭按钮：退出Activity")
                finish()
            }
        }
        
        // 刷新按钮功能
        binding.refresh.setOnClickListener {
            getWebView().reload()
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
     * 重写 setupJavaScriptInterfaces 方法，注册当前页面使用的 JavaScript 接口
     */
    override fun setupJavaScriptInterfaces(webView: android.webkit.WebView) {
        // The page calls these methods through the global name "app", and onDestroy removes the
        // bridge under the same name.
        webView.addJavascriptInterface(
            JavaScriptInterface(WeakReference(this)),
            "app"
        )
    }

    /**
     * 重写标题接收回调，更新自定义标题栏
     */
    override fun onWebViewTitleReceived(title: String) {
        try {
            // Titles can arrive after finish() has begun, so the view is touched only while the
            // activity is still alive.
            if (!isFinishing && !isDestroyed) {
                binding.tvTitle.text = title
            }
        } catch (e: Exception) {
            Timber.e(e, "设置标题失败")
        }
    }

    /**
     * Activity生命周期：销毁时清理资源
     */
    override fun onDestroy() {
        try {
            // The flag is set first, then the bridge is removed before AgentWeb is destroyed, so
            // the page cannot call in during teardown.
            isActivityDestroyed = true
            
            // 移除JavaScript接口
            getWebView().removeJavascriptInterface("app")
            
            agentWeb.webLifeCycle.onDestroy()
            super.onDestroy()
        } catch (e: Exception) {
            // Any failure here only prints a stack trace, and in that case super.onDestroy is
            // skipped.
            e.printStackTrace()
        }
    }

    /**
     * JavaScript接口类，提供WebView与原生代码的交互
     */
    inner class JavaScriptInterface(private val activityRef: WeakReference<AIAuspiciousWebActivity>) {

        /**
         * 获取用户信息
         * @return 用户信息字符串，异常时返回空字符串
         */
        @JavascriptInterface
        fun getUserInfo(): String {
            Timber.d("getUserInfo被调用")
            
            // WebView runs bridge methods on its own background thread rather than the UI thread,
            // and an empty string tells the page the lookup failed.
            return try {
                getUserInfoMethod()
            } catch (e: Exception) {
                Timber.e(e, "getUserInfo方法异常")
                ""
            }
        }

        /**
         * 检查用户余额
         * @param type 服务类型
         * @return 检查结果，异常时返回false
         */
        @JavascriptInterface
        fun checkUserBalance(type: String): Boolean {
            Timber.d("checkUserBalance被调用，类型: $type")
            
            return try {
                checkUserBalanceMethod(type)
            } catch (e: Exception) {
                Timber.e(e, "checkUserBalance方法异常")
                // A failed check reads as false on the page, the same as when the balance check
                // does not pass.
                false
            }
        }

        /**
         * 提交用户使用次数记录
         * @param type 服务类型
         */
        @JavascriptInterface
        fun submitUserCount(type: String) {
            Timber.d("submitUserCount被调用，类型: $type")
            
            // Nothing is returned to the page, so a failure here shows up only in the log.
            try {
                submitUserCountMethod(type)
            } catch (e: Exception) {
                Timber.e(e, "submitUserCount方法异常")
            }
        }

        /**
         * 网页通知原生端 userNotCount 事件
         */
        @JavascriptInterface
        fun userNotCount() {
            Timber.d("userNotCount被调用")
            
            try {
                userNotCountMethod()
            } catch (e: Exception) {
                Timber.e(e, "userNotCount方法异常")
            }
        }

        /**
         * 复制文本
         * @param text 要复制的文本
         */
        @JavascriptInterface
        fun copyText(text: String) {
            Timber.d("copyText被调用，text：$text")
            
            try {
                copyTextMethod(text)
            } catch (e: Exception) {
                Timber.e(e, "copyText方法异常")
            }
        }
    }

    /**
     * 获取下载路径，返回空路径
     */
    override fun getDownloadPath(): String = ""
}
