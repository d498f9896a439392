/*
 * Lets a user sign in or register with an account and a password, and both buttons post the same
 * two form fields. The shared signIn function shows a loading dialog, handles the reply and shows
 * the error toast, and the phone and no-details popups use it too. Each tap builds a fresh params
 * map from the current field text, with the account trimmed.
 */
package com.garrodex.wkDownloader.vip.userPopup

import android.content.Context
import android.widget.EditText
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.garrodex.magertdownload.util.RxPlugin
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.activity.LoginAppResponseConsumer
import com.garrodex.wkDownloader.vip.entity.UserInfo
import com.garrodex.wkDownloader.vip.http.HttpClient
import com.garrodex.wkDownloader.vip.http.Response
import io.reactivex.rxjava3.core.Observable

/** Account and password: 登录 signs in, 注册 makes the account with them and signs in. */
class LoginPopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.popup_login

    override fun onCreate() {
        val account = findViewById<EditText>(R.id.account)!!
        val password = findViewById<EditText>(R.id.password)!!
        fun params() = hashMapOf("account" to account.text.toString().trim(), "password" to password.text.toString())
        findViewById<android.view.View>(R.id.login)!!.setOnClickListener {
            signIn(this, context, HttpClient.api.login(params()))
        }
        findViewById<android.view.View>(R.id.register)!!.setOnClickListener {
            // Only registration is checked locally. A blank account or a password under 6
            // characters, such as "abc12", is refused before any request, while login sends
            // whatever was typed.
            if (account.text.isBlank() || password.text.length < 6) {
                ToastUtils.show("请输入账号和至少6位的密码")
            } else {
                signIn(this, context, HttpClient.api.register(params()))
            }
        }
    }
}

/** Sends a sign-in request from the login screen; on success the account is kept and the login screen closes. */
internal fun signIn(popup: BasePopupView?, context: Context, call: Observable<Response<UserInfo>>) {
    val loading = XPopup.Builder(context).asLoading("正在登录")
    loading.show()
    // The context must be a LoginActivity; any other context makes this cast throw before the
    // request is subscribed.
    val done = LoginAppResponseConsumer(loading, context as LoginActivity)
    call.compose(RxPlugin.fromNewToMainThread()).subscribe({
        // The form closes only on code 200. Every reply, successful or not, then goes to
        // LoginAppResponseConsumer together with the loading dialog.
        if (it.code == 200) popup?.dismiss()
        done.accept(it)
    }, {
        loading.dismiss()
        ToastUtils.show(it.message)
    })
}
