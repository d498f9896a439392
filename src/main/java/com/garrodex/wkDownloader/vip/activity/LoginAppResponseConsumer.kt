/*
 * Handles the reply to LoginActivity's app-login request. It closes the loading popup, then either
 * shows the server message or stores the user and closes the login screen.
 */
package com.garrodex.wkDownloader.vip.activity

import com.lxj.xpopup.impl.LoadingPopupView
import com.garrodex.wkDownloader.dialog.MyDialog
import com.garrodex.wkDownloader.vip.entity.UserInfo
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip.http.Response

import io.reactivex.rxjava3.functions.Consumer

class LoginAppResponseConsumer(
    private val loadingPopupView: LoadingPopupView,
    private val activity: LoginActivity) : Consumer<Response<UserInfo>> {
    override fun accept(response: Response<UserInfo>) {
        loadingPopupView.dismiss()
        
        // Any code other than 200 leaves the login screen open for another try.
        if (response.code != 200) {
            // 只要不是200都是错误。
            MyDialog.showDialog2(response.msg, activity, null)
        } else {
            UserHelper.setUserInfo(response.data)
            activity.finish()
        }

    }

}
