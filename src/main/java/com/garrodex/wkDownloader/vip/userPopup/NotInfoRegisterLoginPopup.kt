package com.garrodex.wkDownloader.vip.userPopup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.garrodex.wkDownloader.vip.http.HttpClient

/** Registers an account without any details: the server makes one whose login key is shown in the user centre. */
class NotInfoRegisterLoginPopup(private val context: Context) {
    fun shoDialog() {
        XPopup.Builder(context).asConfirm("一键注册", "无需填写信息，将为您创建新账号并登录，登录秘钥可在个人中心查看") {
            signIn(null, context, HttpClient.api.register(HashMap()))
        }.show()
    }
}
