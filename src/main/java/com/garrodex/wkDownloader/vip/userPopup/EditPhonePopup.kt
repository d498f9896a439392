package com.garrodex.wkDownloader.vip.userPopup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.promisex.PromiseX
import cn.smssdk.SMSSDK
import com.garrodex.wkDownloader.R

/** Phone and code. */
open class EditPhonePopup(
    context: Context,
    title: String,
    onSend: PromiseX<Unit, EditPhonePopup>,
    onSubmit: PromiseX<Unit, EditPhonePopup>
) : CodePopup<EditPhonePopup>(context, title, onSend, onSubmit) {
    /** The account's email, for saying where a new password went ("" when not known). */
    var email = ""
    val phone: String get() = input(R.id.phone)

    override fun getImplLayoutId() = R.layout.popup_edit_phone

    /** The number may get a code: MobSDK texts it and reports back to the screen's SMS handler, which calls startTimer. */
    fun handleSendCode() = SMSSDK.getVerificationCode("86", phone)

    fun maskEmail(email: String): String {
        val at = email.indexOf('@')
        return if (at < 1) email else email.take(minOf(2, at)) + "****" + email.substring(at)
    }

    companion object {
        @JvmStatic
        fun apply(context: Context, title: String, onSend: PromiseX<Unit, EditPhonePopup>, onSubmit: PromiseX<Unit, EditPhonePopup>) {
            XPopup.Builder(context).asCustom(EditPhonePopup(context, title, onSend, onSubmit)).show()
        }
    }
}
