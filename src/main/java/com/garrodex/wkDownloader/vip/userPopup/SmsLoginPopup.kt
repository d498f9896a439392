package com.garrodex.wkDownloader.vip.userPopup

import android.content.Context
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.garrodex.magertdownload.util.RxPlugin
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.vip.http.HttpClient

/** Signs in with a phone and the code the server texts to it; a new phone gets a new account. */
class SmsLoginPopup(context: Context) : CenterPopupView(context) {
    private var timer: CountDownTimer? = null

    override fun getImplLayoutId() = R.layout.popup_edit_phone

    override fun onCreate() {
        val phone = findViewById<EditText>(R.id.phone)!!
        val code = findViewById<EditText>(R.id.code)!!
        val send = findViewById<TextView>(R.id.send)!!
        findViewById<TextView>(R.id.title)!!.text = "验证码登录"
        send.setOnClickListener {
            HttpClient.api.forgetPassByPhoneQuery(phone.text.toString().trim())
                .compose(RxPlugin.fromNewToMainThread())
                .subscribe({ if (it == "ok") timer = countDown(send).start() else ToastUtils.show(it) },
                    { ToastUtils.show(it.message) })
        }
        findViewById<TextView>(R.id.submit)!!.setOnClickListener {
            signIn(this, context, HttpClient.api.login(hashMapOf("phone" to phone.text.toString().trim(), "code" to code.text.toString().trim())))
        }
    }

    override fun onDismiss() {
        timer?.cancel()
    }
}
