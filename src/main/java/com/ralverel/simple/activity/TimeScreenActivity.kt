/*
 * Shows a full-screen clock. A main-looper Handler posts a Runnable that writes the time as
 * HH:mm:ss into tvTime and re-posts itself every second. A second Handler hides the title bar 3 s
 * after it appears. The clock loop is started from initActivity and onResume and stopped in
 * onPause and onDestroy; startTimeUpdate first removes any pending tick, so repeated starts never
 * stack two loops. isTitleBarVisible is the state shared by toggle, show, hide and the auto-hide
 * runnable, and each show re-arms the hide timer. The buttons close the screen, flip and lock the
 * orientation, open display settings, or show a toast for the flashlight.
 */
package com.ralverel.simple.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityTimeScreenBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeScreenActivity : BaseActivity<ActivityTimeScreenBinding>() {
    companion object {
        private const val UPDATE_INTERVAL = 1000L // 更新间隔为1秒
    }

    /**
     * SimpleDateFormat is not thread-safe, but it is only used from updateTime, which always runs
     * on the main looper.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    private var timeHandler: Handler? = null
    private var timeRunnable: Runnable? = null
    private var titleBarHandler: Handler? = null
    private var titleBarRunnable: Runnable? = null
    private var isTitleBarVisible = true
    /**
     * Delay before the auto-hide runnable hides the bar, restarted on each show.
     */
    private val AUTO_HIDE_DELAY = 3000L // 3秒后自动隐藏标题栏

    override fun initActivity(savedInstanceState: Bundle?) {
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.titleBar)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .init()

        // 初始化视图
        initViews()

        // 开始时间更新
        startTimeUpdate()

        // 设置标题栏自动隐藏
        setupTitleBarAutoHide()
    }

    private fun initViews() {
        // 返回按钮点击事件
        binding.btnBack.setOnClickListener {
            finish()
        }

        // 手电筒按钮点击事件
        binding.btnFlashlight.setOnClickListener {
            toggleFlashlight()
        }

        // 锁定屏幕方向按钮点击事件
        binding.btnRotationLock.setOnClickListener {
            toggleRotationLock()
        }

        // 亮度控制按钮点击事件
        binding.btnBrightness.setOnClickListener {
            openBrightnessSettings()
        }

        // 点击屏幕切换标题栏显示/隐藏
        binding.root.setOnClickListener {
            toggleTitleBar()
        }

        // 点击时间文本也可以切换标题栏
        binding.tvTime.setOnClickListener {
            toggleTitleBar()
        }
    }

    private fun startTimeUpdate() {
        // 先停止已有的更新任务，避免重复运行
        stopTimeUpdate()
        // The old handler's pending tick was removed just above, so replacing the handler leaves
        // no orphaned loop.
        timeHandler = Handler(Looper.getMainLooper())
        timeRunnable = object : Runnable {
            override fun run() {
                updateTime()
                // The runnable reschedules itself, so the loop ends only when removeCallbacks
                // drops the pending post.
                timeHandler?.postDelayed(this, UPDATE_INTERVAL)
            }
        }
        // The first tick runs at once, so the text is filled before the first one-second wait.
        timeHandler?.post(timeRunnable!!)
    }

    private fun updateTime() {
        val currentTime = timeFormat.format(Date())
        binding.tvTime.text = currentTime
    }

    private fun toggleFlashlight() {
        Toast.makeText(this, "手电筒功能需要相机权限", Toast.LENGTH_SHORT).show()
    }

    private fun toggleRotationLock() {
        val currentOrientation = resources.configuration.orientation
        // Anything other than portrait, including an undefined orientation, maps to portrait; for
        // example, portrait now gives landscape.
        val newOrientation = if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            Configuration.ORIENTATION_LANDSCAPE
        } else {
            Configuration.ORIENTATION_PORTRAIT
        }

        // 设置锁定方向
        when (newOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Toast.makeText(this, "已切换到竖屏", Toast.LENGTH_SHORT).show()
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Toast.makeText(this, "已切换到横屏", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun openBrightnessSettings() {
        // The catch covers the case where no activity can handle the settings intent.
        try {
            val intent = Intent(android.provider.Settings.ACTION_DISPLAY_SETTINGS)
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "无法打开亮度设置", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Activity重新显示时重新启动时间更新
        startTimeUpdate()
    }

    override fun onPause() {
        super.onPause()
        // Activity暂停时停止时间更新
        stopTimeUpdate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This override only logs the new orientation value.
        Log.d("TimeScreen", "屏幕方向改变: ${newConfig.orientation}")
    }

    private fun stopTimeUpdate() {
        timeRunnable?.let {
            timeHandler?.removeCallbacks(it)
        }
    }

    private fun setupTitleBarAutoHide() {
        // The handler must exist before startTitleBarAutoHide, because the safe call on a null
        // handler would skip the post without any error.
        titleBarHandler = Handler(Looper.getMainLooper())
        // 开始自动隐藏计时
        startTitleBarAutoHide()
    }

    private fun startTitleBarAutoHide() {
        // 取消之前的自动隐藏任务
        titleBarRunnable?.let {
            titleBarHandler?.removeCallbacks(it)
        }

        // 创建新的自动隐藏任务
        titleBarRunnable = Runnable {
            // Visibility is checked when the runnable fires, so a bar the user already hid is left
            // alone.
            if (isTitleBarVisible) {
                hideTitleBar()
            }
        }

        // 延迟执行自动隐藏
        titleBarHandler?.postDelayed(titleBarRunnable!!, AUTO_HIDE_DELAY)
    }

    private fun toggleTitleBar() {
        if (isTitleBarVisible) {
            hideTitleBar()
        } else {
            showTitleBar()
        }
    }

    private fun showTitleBar() {
        if (!isTitleBarVisible) {
            isTitleBarVisible = true
            // hideTitleBar leaves the view GONE, so it is made visible before fading alpha from 0
            // to 1 over 300 ms.
            binding.titleBar.visibility = View.VISIBLE

            ObjectAnimator.ofFloat(binding.titleBar, "alpha", 0f, 1f).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
            }.start()

            // 重新开始自动隐藏计时
            startTitleBarAutoHide()
        }
    }
    
    private fun hideTitleBar() {
        if (isTitleBarVisible) {
            // The flag flips at once, while the view is set to GONE only when the 300 ms fade
            // ends, and only if the bar has not been shown again meanwhile.
            isTitleBarVisible = false

            ObjectAnimator.ofFloat(binding.titleBar, "alpha", 1f, 0f).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (!isTitleBarVisible) binding.titleBar.visibility = View.GONE
                    }
                })
            }.start()
        }
    }

    override fun onDestroy() {
        // Both pending runnables are removed, so no tick or hide fires after the activity is
        // destroyed.
        super.onDestroy()
        stopTimeUpdate()
        stopTitleBarAutoHide()
    }

    private fun stopTitleBarAutoHide() {
        titleBarRunnable?.let {
            titleBarHandler?.removeCallbacks(it)
        }
    }
}
