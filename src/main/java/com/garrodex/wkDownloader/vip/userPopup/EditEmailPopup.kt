package com.garrodex.wkDownloader.vip.userPopup

import android.content.Context
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.promisex.PromiseX
import com.garrodex.wkDownloader.R

/** Email (typed twice: check) and code: 获取验证码 hands the popup to onSend, 确定 to onSubmit. */
class EditEmailPopup(
    context: Context,
    private val title: String,
    private val onSend: PromiseX<Unit, EditEmailPopup>,
    private val onSubmit: PromiseX<Unit, EditEmailPopup>
) : CenterPopupView(context) {
    val email: String get() = findViewById<EditText>(R.id.email)!!.text.toString().trim()
    val check: String get() = findViewById<EditText>(R.id.check)!!.text.toString().trim()
    val code: String get() = findViewById<EditText>(R.id.code)!!.text.toString().trim()
    private var timer: CountDownTimer? = null

    override fun getImplLayoutId() = R.layout.popup_edit_email

    override fun onCreate() {
        findViewById<TextView>(R.id.title)!!.text = title
        findViewById<TextView>(R.id.send)!!.setOnClickListener { onSend.resolve(this) }
        findViewById<TextView>(R.id.submit)!!.setOnClickListener { onSubmit.resolve(this) }
    }

    /** The server has sent the code: 60 s before another may be asked for. */
    fun handleSendCode() {
        timer = countDown(findViewById<TextView>(R.id.send)!!).start()
    }

    override fun onDismiss() {
        timer?.cancel()
    }

    companion object {
        @JvmStatic
        fun apply(context: Context, title: String, onSend: PromiseX<Unit, EditEmailPopup>, onSubmit: PromiseX<Unit, EditEmailPopup>) {
            XPopup.Builder(context).asCustom(EditEmailPopup(context, title, onSend, onSubmit)).show()
        }
    }
}
