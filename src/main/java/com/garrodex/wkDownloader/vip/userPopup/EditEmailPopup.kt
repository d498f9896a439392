/*
 * Specialises CodePopup for an email address, exposing email and its repeated check field as text
 * that is trimmed and re-read from the layout on each access. apply builds and shows the popup
 * with the caller's send and submit promises. handleSendCode starts CodePopup's 60-second resend
 * countdown.
 */
package com.garrodex.wkDownloader.vip.userPopup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.promisex.PromiseX
import com.garrodex.wkDownloader.R

/** Email (typed twice: check) and code. */
class EditEmailPopup(
    context: Context,
    title: String,
    onSend: PromiseX<Unit, EditEmailPopup>,
    onSubmit: PromiseX<Unit, EditEmailPopup>
) : CodePopup<EditEmailPopup>(context, title, onSend, onSubmit) {
    val email: String get() = input(R.id.email)
    val check: String get() = input(R.id.check)

    override fun getImplLayoutId() = R.layout.popup_edit_email

    /** The server has sent the code. */
    fun handleSendCode() = startTimer()

    companion object {
        @JvmStatic
        fun apply(context: Context, title: String, onSend: PromiseX<Unit, EditEmailPopup>, onSubmit: PromiseX<Unit, EditEmailPopup>) {
            XPopup.Builder(context).asCustom(EditEmailPopup(context, title, onSend, onSubmit)).show()
        }
    }
}
