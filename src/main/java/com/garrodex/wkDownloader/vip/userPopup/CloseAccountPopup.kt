/*
 * Shows a centred confirmation dialog where cancel simply closes it. Confirm posts closeAccount
 * through RxPlugin.fromNewToMainThread and reads the server's bare text reply.
 */
package com.garrodex.wkDownloader.vip.userPopup

import android.content.Context
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.garrodex.magertdownload.util.RxPlugin
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.vip.http.HttpClient

/** Asks once more, has the server delete the account, then runs onClosed. */
class CloseAccountPopup(context: Context, private val onClosed: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.popup_close_account

    override fun onCreate() {
        findViewById<android.view.View>(R.id.cancel)!!.setOnClickListener { dismiss() }
        findViewById<android.view.View>(R.id.confirm)!!.setOnClickListener {
            HttpClient.api.closeAccount()
                .compose(RxPlugin.fromNewToMainThread())
                .subscribe({
                    // Only the exact reply "ok" counts as closed; any other text is the server's
                    // reason and leaves the popup open. An HTTP error reaches the error branch
                    // with the reply body as its message.
                    if (it == "ok") {
                        dismiss()
                        onClosed()
                    } else {
                        ToastUtils.show(it)
                    }
                }, { ToastUtils.show(it.message) })
        }
    }
}
