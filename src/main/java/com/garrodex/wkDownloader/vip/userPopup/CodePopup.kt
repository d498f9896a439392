package com.garrodex.wkDownloader.vip.userPopup

import android.content.Context
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.promisex.PromiseX
import com.garrodex.wkDownloader.R

/** A title, a code field and 获取验证码: 获取验证码 hands the popup to onSend, 确定 to onSubmit; the caller talks to the server. */
abstract class CodePopup<P : CodePopup<P>>(
    context: Context,
    private val title: String,
    private val onSend: PromiseX<Unit, P>,
    private val onSubmit: PromiseX<Unit, P>
) : CenterPopupView(context) {
    val code: String get() = input(R.id.code)
    private var timer: CountDownTimer? = null

    protected fun input(id: Int) = findViewById<EditText>(id)!!.text.toString().trim()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        findViewById<TextView>(R.id.title)!!.text = title
        findViewById<TextView>(R.id.send)!!.setOnClickListener { onSend.resolve(this as P) }
        findViewById<TextView>(R.id.submit)!!.setOnClickListener { onSubmit.resolve(this as P) }
    }

    /** The code is on its way: 60 s before another may be asked for. */
    fun startTimer() {
        val send = findViewById<TextView>(R.id.send)!!
        timer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(left: Long) {
                send.isEnabled = false
                send.text = "${(left + 999) / 1000}s"
            }

            override fun onFinish() {
                send.isEnabled = true
                send.text = "获取验证码"
            }
        }.start()
    }

    override fun onDismiss() {
        timer?.cancel()
    }
}
