package com.garrodex.wkDownloader.vip.userPopup

import android.content.Context
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.promisex.PromiseX
import cn.smssdk.SMSSDK
import com.garrodex.wkDownloader.R

/** Phone and code: 获取验证码 hands the popup to onSend, 确定 to onSubmit; the caller talks to the server. */
class EditPhonePopup(
    context: Context,
    private val title: String,
    private val onSend: PromiseX<Unit, EditPhonePopup>,
    private val onSubmit: PromiseX<Unit, EditPhonePopup>
) : CenterPopupView(context) {
    /** The account's email, for saying where a new password went ("" when not known). */
    var email = ""
    val phone: String get() = findViewById<EditText>(R.id.phone)!!.text.toString().trim()
    val code: String get() = findViewById<EditText>(R.id.code)!!.text.toString().trim()
    private var timer: CountDownTimer? = null

    override fun getImplLayoutId() = R.layout.popup_edit_phone

    override fun onCreate() {
        findViewById<TextView>(R.id.title)!!.text = title
        findViewById<TextView>(R.id.send)!!.setOnClickListener { onSend.resolve(this) }
        findViewById<TextView>(R.id.submit)!!.setOnClickListener { onSubmit.resolve(this) }
    }

    /** The number may get a code: MobSDK texts it and reports back to the screen's SMS handler, which calls startTimer. */
    fun handleSendCode() = SMSSDK.getVerificationCode("86", phone)

    /** 60 s before another code may be asked for. */
    fun startTimer() {
        timer = countDown(findViewById<TextView>(R.id.send)!!).start()
    }

    fun maskEmail(email: String): String {
        val at = email.indexOf('@')
        return if (at < 1) email else email.take(minOf(2, at)) + "****" + email.substring(at)
    }

    override fun onDismiss() {
        timer?.cancel()
    }

    companion object {
        @JvmStatic
        fun apply(context: Context, title: String, onSend: PromiseX<Unit, EditPhonePopup>, onSubmit: PromiseX<Unit, EditPhonePopup>) {
            XPopup.Builder(context).asCustom(EditPhonePopup(context, title, onSend, onSubmit)).show()
        }
    }
}

internal fun countDown(send: TextView) = object : CountDownTimer(60_000, 1_000) {
    override fun onTick(left: Long) {
        send.isEnabled = false
        send.text = "${(left + 999) / 1000}s"
    }

    override fun onFinish() {
        send.isEnabled = true
        send.text = "获取验证码"
    }
}
