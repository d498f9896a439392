/*
 * Collects a caller's name and number, an avatar, the vibration and ringtone switches and a delay,
 * then opens CallSimulationCallUiActivity with them either at once or after the delay. The avatar
 * chosen in the system content picker is copied into the app's files directory, so the call screen
 * gets a plain file path instead of the picker's uri. delaySeconds only ever holds a value from
 * DELAYS, which keeps the label lookup in showDelay in range.
 */
package com.ralverel.simple.activity

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityCallSimulationBinding
import java.io.File

/** Sets up a simulated incoming call (caller, avatar, ringtone, vibration, delay) and starts it. */
class CallSimulationActivity : BaseActivity<ActivityCallSimulationBinding>() {

    private var avatarPath: String? = null
    private var delaySeconds = 0

    private val pickAvatar = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) return@registerForActivityResult
        // Each pick overwrites the same file, so only the latest avatar is kept.
        val file = File(filesDir, "call_avatar")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        avatarPath = file.absolutePath
        Glide.with(this).load(file).circleCrop().into(binding.ivAvatar)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.ivAvatar.setOnClickListener { pickAvatar.launch("image/*") }
        showDelay()
        binding.tvDelayTime.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("来电延迟")
                .setItems(DELAY_LABELS) { _, which -> delaySeconds = DELAYS[which]; showDelay() }
                .show()
        }
        binding.btnStartSimulation.setOnClickListener { startCall() }
    }

    private fun showDelay() {
        // Finds the label by position; a delay of 10 is at index 2 of DELAYS, so the text becomes
        // "10 秒后".
        binding.tvDelayTime.text = DELAY_LABELS[DELAYS.indexOf(delaySeconds)]
    }

    private fun startCall() {
        // Empty name and number fields fall back to placeholder texts instead of blocking the
        // call.
        val name = binding.etCallerName.text.toString().trim().ifEmpty { "未知来电" }
        val number = binding.etCallerNumber.text.toString().trim().ifEmpty { "未知号码" }
        val vibration = binding.switchVibration.isChecked
        val ringtone = binding.switchRingtone.isChecked
        if (delaySeconds == 0) {
            CallSimulationCallUiActivity.start(this, name, number, avatarPath, vibration, ringtone)
            return
        }
        // The call comes later even if this screen is left, so it starts from the application.
        val app = applicationContext
        // Captures avatarPath now, so a later pick does not change a call that is already
        // scheduled.
        val path = avatarPath
        Handler(Looper.getMainLooper()).postDelayed({
            CallSimulationCallUiActivity.start(app, name, number, path, vibration, ringtone)
        }, delaySeconds * 1000L)
        Toast.makeText(this, "将在 $delaySeconds 秒后来电", Toast.LENGTH_SHORT).show()
    }

    companion object {
        private val DELAYS = intArrayOf(0, 5, 10, 30, 60)
        private val DELAY_LABELS = arrayOf("立即来电", "5 秒后", "10 秒后", "30 秒后", "1 分钟后")
    }
}
