/*
 * A centred popup asking for the app usage agreement, with the answer kept under
 * "app_use_is_agree". Both buttons save the choice, dismiss, then run their callback. isAgree
 * reads the saved answer and is false until the agree button has been pressed.
 */
package com.garrodex.wkDownloader.dialog

import android.content.Context
import android.view.View
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.utils.SettingUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * The usage agreement every link parse and download waits for; the answer is kept in
 * SettingUtils "app_use_is_agree".
 */
class NewAppUseAgreementPopup(
    context: Context,
    private val onAgree: () -> Unit,
    private val onDisagree: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_app_use_agreement

    override fun onCreate() {
        super.onCreate()
        // The choice is saved before onAgree runs, so the callback already sees isAgree() return
        // true.
        findViewById<View>(R.id.btnAgree)!!.setOnClickListener {
            SettingUtils.putBooleanSetting(KEY, true)
            dismiss()
            onAgree()
        }
        findViewById<View>(R.id.btnDisagree)!!.setOnClickListener {
            // Refusing saves false, clearing any earlier agreement.
            SettingUtils.putBooleanSetting(KEY, false)
            dismiss()
            onDisagree()
        }
    }

    /**
     * Back and outside touches are disabled, so only the two buttons can close the popup.
     */
    fun showPopup() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show()
    }

    companion object {
        private const val KEY = "app_use_is_agree"

        /**
         * JvmStatic lets Java call NewAppUseAgreementPopup.isAgree() without going through
         * Companion.
         */
        @JvmStatic
        fun isAgree(): Boolean = SettingUtils.getBooleanSetting(KEY, false)
    }
}
