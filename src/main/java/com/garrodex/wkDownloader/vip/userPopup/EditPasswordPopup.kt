/*
 * Shows a form with the old and the new password and posts both to changePassword when submit is
 * tapped; the reply is bare text.
 */
package com.garrodex.wkDownloader.vip.userPopup

import android.content.Context
import android.widget.EditText
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.garrodex.magertdownload.util.RxPlugin
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.vip.http.HttpClient

/** Changes the signed-in account's password; the server checks the old one. */
class EditPasswordPopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.popup_edit_password

    override fun onCreate() {
        findViewById<android.view.View>(R.id.submit)!!.setOnClickListener {
            // Both password fields are sent untrimmed, so spaces typed at either end become part
            // of what the server checks and stores.
            val params = hashMapOf(
                "oldPassword" to findViewById<EditText>(R.id.oldPassword)!!.text.toString(),
                "password" to findViewById<EditText>(R.id.password)!!.text.toString()
            )
            HttpClient.api.changePassword(params)
                .compose(RxPlugin.fromNewToMainThread())
                .subscribe({
                    // Only "ok" closes the popup, after a confirmation toast; any other text is
                    // shown as the reason and the form stays open for another try.
                    if (it == "ok") {
                        ToastUtils.show("密码已修改")
                        dismiss()
                    } else {
                        ToastUtils.show(it)
                    }
                }, { ToastUtils.show(it.message) })
        }
    }

    companion object {
        @JvmStatic
        fun apply(context: Context?) {
            // A null context shows nothing and returns quietly.
            context ?: return
            XPopup.Builder(context).asCustom(EditPasswordPopup(context)).show()
        }
    }
}
