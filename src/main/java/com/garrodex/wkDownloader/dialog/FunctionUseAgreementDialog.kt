package com.garrodex.wkDownloader.dialog

import android.content.Context
import com.garrodex.wkDownloader.utils.SettingUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Per-feature usage agreements; an accepted agreement is kept in SettingUtils and not asked again.
 */
object FunctionUseAgreementDialog {
    private const val KEY_MUSIC = "function_music_is_agree"

    fun isAgreeMusic(): Boolean = SettingUtils.getBooleanSetting(KEY_MUSIC, false)

    /** The music search agreement: 同意 keeps the acceptance, then the matching callback runs. */
    fun showMusicAgreement(context: Context, onAgree: () -> Unit, onDisagree: () -> Unit) {
        MaterialAlertDialogBuilder(context)
            .setTitle("找音乐使用协议")
            .setMessage("找音乐仅提供网络公开音乐的搜索与试听，音乐版权归原作者及平台所有，请勿用于商业用途。下载的音乐请在24小时内删除。使用本功能即表示您同意以上条款。")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                SettingUtils.putBooleanSetting(KEY_MUSIC, true)
                onAgree()
            }
            .setNegativeButton("不同意") { _, _ -> onDisagree() }
            .show()
    }
}
