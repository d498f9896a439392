package com.garrodex.wkDownloader.vip.userPopup

import android.content.Context
import com.hjq.toast.ToastUtils
import com.promisex.PromiseX
import com.garrodex.magertdownload.util.RxPlugin
import com.garrodex.wkDownloader.vip.http.HttpClient

/** Signs in with a phone and the code the server texts to it; a new phone gets a new account. */
class SmsLoginPopup(context: Context) : EditPhonePopup(context, "验证码登录",
    PromiseX.`when` { popup ->
        HttpClient.api.forgetPassByPhoneQuery(popup.phone)
            .compose(RxPlugin.fromNewToMainThread())
            .subscribe({ if (it == "ok") popup.startTimer() else ToastUtils.show(it) }, { ToastUtils.show(it.message) })
    },
    PromiseX.`when` { popup ->
        signIn(popup, context, HttpClient.api.login(hashMapOf("phone" to popup.phone, "code" to popup.code)))
    })
