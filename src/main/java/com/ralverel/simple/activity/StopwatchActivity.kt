/*
 * Runs a stopwatch whose display is refreshed by a Runnable posted to a main-thread Handler every
 * 10 ms. Elapsed time is uptimeMillis minus startTime. Pausing stores the last elapsed value in
 * timeSwapBuffer, and resuming moves startTime back by that amount so counting continues where it
 * stopped. isRunning and timeInMillis decide the start button's label, and reset and onDestroy
 * remove the pending Runnable.
 */
package com.ralverel.simple.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.R
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityStopwatchBinding
import java.util.concurrent.TimeUnit

class StopwatchActivity : BaseActivity<ActivityStopwatchBinding>() {

    private lateinit var toolbar: Toolbar
    private lateinit var tvStopwatchTime: TextView
    private lateinit var tvMilliseconds: TextView
    private lateinit var btnStart: MaterialButton
    private lateinit var btnReset: MaterialButton

    private var isRunning = false
    private var startTime = 0L
    /**
     * Elapsed time at the latest tick; while stopped, updateUI treats a value above zero as
     * paused.
     */
    private var timeInMillis = 0L
    private var timeSwapBuffer = 0L

    private val handler = Handler(Looper.getMainLooper())

    private val updateTimerThread = object : Runnable {
        override fun run() {
            timeInMillis = SystemClock.uptimeMillis() - startTime
            updateTimer()
            // The Runnable reposts itself every 10 ms, so only removeCallbacks ends the loop.
            handler.postDelayed(this, 10)
        }
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()

        initViews()
        setupClickListeners()
        updateUI()
    }

    private fun initViews() {
        toolbar = binding.toolbar
        tvStopwatchTime = binding.tvStopwatchTime
        tvMilliseconds = binding.tvMilliseconds
        btnStart = binding.btnStart
        btnReset = binding.btnReset

        // 设置工具栏返回按钮
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupClickListeners() {
        btnStart.setOnClickListener {
            if (isRunning) {
                pauseStopwatch()
            } else {
                startStopwatch()
            }
        }

        btnReset.setOnClickListener {
            resetStopwatch()
        }
    }

    private fun startStopwatch() {
        // Example: paused at 5000 ms and resumed at uptime 20000, startTime becomes 15000, so a
        // tick at 20010 shows 5010.
        startTime = SystemClock.uptimeMillis() - timeSwapBuffer
        handler.post(updateTimerThread)
        isRunning = true
        updateUI()
    }

    private fun pauseStopwatch() {
        // This takes the value from the last tick, so time between that tick and the pause is not
        // counted.
        timeSwapBuffer = timeInMillis
        handler.removeCallbacks(updateTimerThread)
        isRunning = false
        updateUI()
    }

    private fun resetStopwatch() {
        // The callback is removed first so a queued tick cannot restore a nonzero time after the
        // fields are zeroed; updateTimer then shows 00:00:00 and .00.
        handler.removeCallbacks(updateTimerThread)
        startTime = 0L
        timeInMillis = 0L
        timeSwapBuffer = 0L
        isRunning = false
        updateTimer()
        updateUI()
    }

    private fun updateTimer() {
        // Example: 3723456 ms gives 1 hour, 62 % 60 = 2 minutes, 3723 % 60 = 3 seconds and 456 /
        // 10 = 45 hundredths, shown as 01:02:03 and .45.
        val hours = TimeUnit.MILLISECONDS.toHours(timeInMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis) % 60
        val milliseconds = (timeInMillis % 1000) / 10

        tvStopwatchTime.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        tvMilliseconds.text = String.format(".%02d", milliseconds)
    }

    private fun updateUI() {
        // The button reads pause while running, resume when stopped with time on the clock, and
        // start after a reset.
        when {
            isRunning -> {
                btnStart.text = "暂停"
                btnStart.setIconResource(R.drawable.twotone_pause_24)
            }

            timeInMillis > 0 -> {
                btnStart.text = "继续"
                btnStart.setIconResource(R.drawable.twotone_play_arrow_24)
            }

            else -> {
                btnStart.text = "开始"
                btnStart.setIconResource(R.drawable.twotone_play_arrow_24)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the repeating tick so the Handler no longer writes to this activity's views.
        handler.removeCallbacks(updateTimerThread)
    }
}
