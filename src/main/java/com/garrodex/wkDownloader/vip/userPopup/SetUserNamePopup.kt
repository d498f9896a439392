/*
 * Opens an input dialog prefilled with the current nickname and, on confirm, posts the trimmed
 * name to setNick. On code 200 the returned account replaces the stored one before onSet receives
 * its nick.
 */
package com.garrodex.wkDownloader.vip.userPopup

import android.content.Context
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.promisex.PromiseX
import com.garrodex.magertdownload.util.RxPlugin
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip.http.HttpClient

/** Asks for a new nickname, has the server set it, keeps the updated account and hands the name to onSet. */
object SetUserNamePopup {
    @JvmStatic
    fun apply(context: Context, onSet: PromiseX<Unit?, String?>) {
        XPopup.Builder(context).asInputConfirm("修改昵称", null, UserHelper.getNickName(), "请输入昵称") { nick ->
            HttpClient.api.setNick(nick.trim())
                .compose(RxPlugin.fromNewToMainThread())
                .subscribe({
                    if (it.code == 200) {
                        // The stored account is updated before onSet runs, so anything reading
                        // UserHelper from onSet sees the new nick; a non-200 code only shows msg.
                        UserHelper.setUserInfo(it.data)
                        onSet.resolve(it.data.nick)
                    } else {
                        ToastUtils.show(it.msg)
                    }
                }, { ToastUtils.show(it.message) })
        }.show()
    }
}
