/*
 * Shows a simulated incoming-call screen built from the caller name, number, avatar path and
 * ringtone and vibration flags that the companion start() puts into the Intent. initActivity fills
 * the views, sets the blurred home wallpaper as the background, and starts a looping default
 * ringtone and a repeating vibration. Answering stops both and starts a main-thread timer that
 * updates the elapsed time once a second. Rejecting stops both and closes the screen.
 * callStartTime is the shared state: zero means still ringing, a positive value means answered,
 * and onDestroy releases the player, vibration and pending timer ticks.
 */
package com.ralverel.simple.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.R
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityCallSimulationCallUiBinding
import com.ralverel.simple.utils.ImageBlurUtils
import com.ralverel.simple.utils.Utils
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 模拟来电界面（独立 Activity），支持铃声与震动开关。
 */
class CallSimulationCallUiActivity : BaseActivity<ActivityCallSimulationCallUiBinding>() {

    /**
     * Null or empty means the default avatar drawable is shown.
     */
    private var avatarPath: String? = null
    private var enableVibration: Boolean = true
    private var enableRingtone: Boolean = true

    private var mediaPlayer: MediaPlayer? = null
    private var vibrator: Vibrator? = null

    /**
     * Zero until onAnswer sets it; the positive value both blocks a second answer and keeps
     * timerRunnable rescheduling itself.
     */
    private var callStartTime: Long = 0L
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * Computes whole elapsed seconds and reposts itself every 1000 ms, e.g. 125400 ms elapsed
     * gives 125 s and shows "02:05"; only onDestroy removes the pending tick.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            if (callStartTime > 0) {
                val duration = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - callStartTime)
                binding.tvTime.text = formatDuration(duration)
                timerHandler.postDelayed(this, 1000)
            }
        }
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .init()

        // Missing extras fall back to fixed placeholder texts, and both flags default to true.
        val callerName = intent.getStringExtra(EXTRA_CALLER_NAME) ?: "未知来电"
        val callerNumber = intent.getStringExtra(EXTRA_CALLER_NUMBER) ?: "未知号码"
        avatarPath = intent.getStringExtra(EXTRA_AVATAR_PATH)
        enableVibration = intent.getBooleanExtra(EXTRA_VIBRATION, true)
        enableRingtone = intent.getBooleanExtra(EXTRA_RINGTONE, true)

        binding.tvCallerName.text = callerName
        binding.tvCallerNumber.text = callerNumber

        // 使用壁纸作为背景
        applyBlurredWallpaper()

        loadAvatar()
        setupListeners()
        // The ringtone and vibration start last, after the views and listeners are ready.
        playRingtoneIfNeeded()
        startVibrationIfNeeded()
    }

    private fun setupListeners() {
        binding.btnAnswer.setOnClickListener { onAnswer() }
        binding.btnReject.setOnClickListener { onReject() }
        binding.btnReject2.setOnClickListener { onReject() }
    }

    private fun onAnswer() {
        // A repeated answer is ignored so the start time and timer are not reset.
        if (callStartTime > 0) return
        
        stopRingtone()
        stopVibration()
        
        callStartTime = System.currentTimeMillis()
        binding.tvTime.visibility = View.VISIBLE
        binding.llCallAction.visibility = View.VISIBLE
        binding.btnAnswer.visibility = View.GONE
        binding.btnReject.visibility = View.GONE
        // post rather than postDelayed makes the first tick run at once, showing "00:00".
        timerHandler.post(timerRunnable)
        
        Toast.makeText(this, "通话中...", Toast.LENGTH_SHORT).show()
    }

    private fun onReject() {
        stopRingtone()
        stopVibration()
        finish()
    }

    private fun playRingtoneIfNeeded() {
        if (!enableRingtone) return
        try {
            // Releases any earlier player so only one MediaPlayer exists at a time.
            stopRingtone()
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                // Uses the ring stream so the device's ringer volume applies.
                setAudioStreamType(AudioManager.STREAM_RING)
                setDataSource(this@CallSimulationCallUiActivity, android.provider.Settings.System.DEFAULT_RINGTONE_URI)
                isLooping = true
                // prepare() is synchronous. If the default ringtone cannot be loaded, the
                // exception is caught, the player released and the screen stays silent.
                prepare()
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Can be called any number of times: once mediaPlayer is null it does nothing, which lets
     * answer, reject and onDestroy all call it.
     */
    private fun stopRingtone() {
        mediaPlayer?.apply {
            if (isPlaying) stop()
            release()
        }
        mediaPlayer = null
    }

    private fun startVibrationIfNeeded() {
        if (!enableVibration) return
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (vibrator?.hasVibrator() == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 0 ms delay, 800 ms on, 800 ms off; repeat index 0 loops the whole pattern until
                // cancel() in stopVibration.
                val pattern = longArrayOf(0, 800, 800)
                val effect = android.os.VibrationEffect.createWaveform(pattern, 0)
                vibrator?.vibrate(effect)
            } else {
                @Suppress("DEPRECATION")
                vibrator?.vibrate(longArrayOf(0, 800, 800), 0)
            }
        }
    }

    private fun stopVibration() {
        // vibrator stays null when vibration is disabled, so this is then a no-op.
        vibrator?.cancel()
    }

    private fun loadAvatar() {
        // Falls back to the default drawable when the path is null, empty or names no existing
        // file; Glide also uses it as placeholder and error image.
        if (!TextUtils.isEmpty(avatarPath)) {
            val file = File(avatarPath!!)
            if (file.exists()) {
                Glide.with(this)
                    .load(file)
                    .circleCrop()
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .into(binding.ivAvatar)
                return
            }
        }
        binding.ivAvatar.setImageResource(R.drawable.ic_default_avatar)
    }

    private fun formatDuration(seconds: Long): String {
        // Minutes are not wrapped into hours, e.g. 3725 s gives m=62, s=5 and "62:05".
        val m = seconds / 60
        val s = seconds % 60
        return String.format("%02d:%02d", m, s)
    }

    /**
     * 应用毛玻璃效果背景
     */
    private fun applyBlurredWallpaper() {
        try {
            // With no wallpaper the background is left unchanged, and any failure is only logged.
            val wallpaper = Utils.getHomeWallpaper(this) ?: return
            // Blurring a 30% copy with radius 18 works on far fewer pixels than the full
            // wallpaper.
            val scaled = downscaleBitmap(wallpaper, 0.3f)
            val blurred = ImageBlurUtils.blur(scaled, 18)
            binding.ivBg.setImageBitmap(blurred)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun downscaleBitmap(src: Bitmap, scaleFactor: Float): Bitmap {
        // The factor is clamped to 0.1..1 and each side kept at least 1 px, e.g. 1080x2400 at 0.3
        // becomes 324x720.
        val sf = scaleFactor.coerceIn(0.1f, 1.0f)
        val w = (src.width * sf).toInt().coerceAtLeast(1)
        val h = (src.height * sf).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(src, w, h, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRingtone()
        stopVibration()
        // Drops the pending timer tick so timerRunnable does not run after the activity is
        // destroyed.
        timerHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val EXTRA_CALLER_NAME = "callerName"
        private const val EXTRA_CALLER_NUMBER = "callerNumber"
        private const val EXTRA_AVATAR_PATH = "avatarPath"
        private const val EXTRA_VIBRATION = "enableVibration"
        private const val EXTRA_RINGTONE = "enableRingtone"

        fun start(
            context: Context,
            callerName: String,
            callerNumber: String,
            avatarPath: String?,
            enableVibration: Boolean,
            enableRingtone: Boolean
        ) {
            val intent = Intent(context, CallSimulationCallUiActivity::class.java).apply {
                putExtra(EXTRA_CALLER_NAME, callerName)
                putExtra(EXTRA_CALLER_NUMBER, callerNumber)
                putExtra(EXTRA_AVATAR_PATH, avatarPath)
                putExtra(EXTRA_VIBRATION, enableVibration)
                putExtra(EXTRA_RINGTONE, enableRingtone)
                // A non-Activity context such as an application or service context needs
                // FLAG_ACTIVITY_NEW_TASK to start an activity.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }
}
