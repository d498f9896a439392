/*
 * Shows the signed-in user's account details and lets them bind a phone, email or QQ account,
 * rename, change the password, close the account or sign out. Every bind the server confirms
 * replaces the stored user through UserHelper.setUserInfo and then calls refreshUserInfo to redraw
 * the labels. Binding QQ is a chain: qqLogin opens the SDK login, onActivityResult forwards the
 * result to loginQQListener, which stores the token and openid and calls getQQUserInfo, and
 * qqInfoListener then hands avatar and nickname to loginApp for the server call. Network calls run
 * off the main thread, deliver on it, and are tied to this activity's lifecycle.
 */
package com.garrodex.wkDownloader.vip.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.promisex.PromiseX
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.garrodex.magertdownload.util.RxPlugin
import com.garrodex.wkDownloader.MainActivity
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.activity.BaseActivity
import com.garrodex.wkDownloader.utils.ToastUtil
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip.http.HttpClient
import com.garrodex.wkDownloader.vip.userPopup.CloseAccountPopup
import com.garrodex.wkDownloader.vip.userPopup.EditEmailPopup
import com.garrodex.wkDownloader.vip.userPopup.EditPasswordPopup
import com.garrodex.wkDownloader.vip.userPopup.EditPhonePopup
import com.garrodex.wkDownloader.vip.userPopup.SetUserNamePopup

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import org.json.JSONObject

class UserCenterActivity : BaseActivity() {


    /**
     * Created lazily in qqLogin and shared by both listeners and getQQUserInfo, which dereference
     * it with !!, so those paths rely on qqLogin having run first.
     */
    var mTencent: Tencent? = null
    var mInfo: UserInfo? = null
    /**
     * Null until onCreate finds the views; refreshUserInfo checks each one, so it does nothing to
     * a label that has not been found yet.
     */
    var userPhoneTv:AppCompatTextView?=null
    var userEmailTv:AppCompatTextView?=null
    var qqTv:AppCompatTextView?=null
    var wxTv:AppCompatTextView?=null
    private var userNameTv:AppCompatTextView?=null

    companion object {
        @JvmStatic
        fun startSelf(context: Context) {
            // Without a session the caller gets a toast and LoginActivity instead, and this
            // activity is not started.
            if (!UserHelper.isLogin()) {
                ToastUtil.Toast3(context, "请先登录")
                LoginActivity.start(context)
                return
            }
            context.startActivity(Intent(context, UserCenterActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_center)
        titleBar(findViewById<View>(R.id.top))
        userPhoneTv=findViewById(R.id.userPhoneTv)
        userEmailTv=findViewById(R.id.userEmailTv)
        userNameTv=findViewById(R.id.userNameTv)
        qqTv=findViewById(R.id.qqTv)
        wxTv=findViewById(R.id.wxTv)
        // Runs after all five labels are assigned, so every label is filled on the first draw.
        refreshUserInfo()

        findViewById<View>(R.id.bindPhone).setOnClickListener { view -> onClick(view)  }
        findViewById<View>(R.id.bindEmail).setOnClickListener { view -> onClick(view)  }
        findViewById<View>(R.id.setUserName).setOnClickListener { view -> onClick(view)  }
        findViewById<View>(R.id.qq).setOnClickListener { view -> onClick(view)  }
        findViewById<View>(R.id.wx).setOnClickListener { view -> onClick(view)  }
        findViewById<View>(R.id.amendPass).setOnClickListener { view -> onClick(view)  }
        findViewById<View>(R.id.closeAccount).setOnClickListener { view -> onClick(view)  }
        findViewById<View>(R.id.loginOut).setOnClickListener { view -> onClick(view)  }
        findViewById<View>(R.id.key).setOnClickListener { view -> onClick(view)  }
    }

    /**
     * Leaves the labels untouched when nobody is logged in. For QQ and WeChat the emptiness test
     * uses the id but the label shows the nickname, so qqid "123" with nick "Tom" shows "Tom". A
     * blank id shows the placeholder whatever the nick holds.
     */
    fun refreshUserInfo() {
        if (UserHelper.isLogin()) {
            if (userPhoneTv != null) {
                userPhoneTv!!.setText(if (TextUtils.isEmpty(UserHelper.getUserPhone())) "未绑定" else UserHelper.getUserPhone())
            }
            if (userEmailTv != null) {
                userEmailTv!!.setText(if (TextUtils.isEmpty(UserHelper.getUserEmail())) "未绑定" else UserHelper.getUserEmail())
            }
            if (userNameTv != null) {
                userNameTv!!.setText(UserHelper.getNickName())
            }
            if (qqTv != null) {
                qqTv!!.setText(if (TextUtils.isEmpty(UserHelper.getQqid())) "未绑定" else UserHelper.getQqNick())
            }
            if (wxTv != null) {
                wxTv!!.setText(if (TextUtils.isEmpty(UserHelper.getWxid())) "未绑定" else UserHelper.getWxNick())
            }
        }
    }

    /**
     * Routes the shared click listener by view id; ids without a branch fall into the empty else.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.bindEmail -> item_email()
            R.id.bindPhone -> item_phone()
            R.id.qq -> qqLogin()
            R.id.setUserName -> item_nick()
            R.id.amendPass -> item_pass()
            R.id.closeAccount -> item_destroy()
            R.id.loginOut -> loginOut()
            R.id.key -> userCopy()
            else -> {
            }
        }
    }

    /**
     * Clears the session before finishing, then opens MainActivity so the app does not close when
     * the back stack ends here.
     */
    private fun loginOut() {
        UserHelper.loginOut()
        finish()
        startActivity(Intent(this@UserCenterActivity, MainActivity::class.java))
    }

    fun userCopy() {
        // The dialog shows the key at once, but the clipboard is written only when the positive
        // button is pressed.
        MaterialAlertDialogBuilder(this).setTitle("复制成功").setMessage("您的登录秘钥为：" + UserHelper.getUserInfo().user + "，已为您复制到剪贴板")
                .setPositiveButton("确定", { dialogInterface, i ->
                    val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setText(UserHelper.getUserInfo().user)
                }).show()
    }

    private fun loginApp(openId: String, avatar: String, nickname: String, type: String) {
        // The loading popup is dismissed in both the success and the error callback, so it never
        // outlives the request.
        val loadingDialog = XPopup.Builder(this).asLoading("正在绑定")
        loadingDialog.show()
        val map = HashMap<String, String>()
        map["openId"] = openId
        map["avatar"] = avatar
        map["nickname"] = nickname
        map["type"] = type
        // Posts the third-party identity as a plain map. On success the server's user data
        // replaces the local copy, so the QQ label picks up the new nick.
        HttpClient.getApi().bindApp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe({ response ->
                    loadingDialog.dismiss()
                    UserHelper.setUserInfo(response.data)
                    refreshUserInfo()
                }, { throwable ->
                    loadingDialog.dismiss()
                    ToastUtils.show(throwable.message)
                })
    }

    /**
     * Holds the last popup passed to the first callback of item_phone.
     */
    private var inputPhoneDialog: EditPhonePopup? = null //换绑手机号的dialog
    fun item_phone() {
        val loadingDialog = XPopup.Builder(this).asLoading("加载中")

        // The first callback sends popup.phone to forgetPassByPhoneQuery. The second posts phone
        // and code to bindPhone.
        EditPhonePopup.apply(this, "绑定手机号",
                PromiseX.`when`<Unit, EditPhonePopup> { popup ->
                    inputPhoneDialog=popup
                    loadingDialog.show()
                    HttpClient.getApi().forgetPassByPhoneQuery(popup.phone)
                            .compose(RxPlugin.fromNewToMainThread())
                            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                            .subscribe({ response ->
                                loadingDialog.dismiss()
                            }, { throwable ->
                                loadingDialog.dismiss()
                                ToastUtils.show(throwable.message)
                            })
                },
                PromiseX.`when`<Unit, EditPhonePopup> { popup ->
                    val map = HashMap<String, String>()
                    map["phone"] = popup.phone
                    map["code"] = popup.code
                    HttpClient.getApi().bindPhone(map)
                            .compose(RxPlugin.fromNewToMainThread())
                            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                            .subscribe({ response ->
                                popup.dismiss()
                                UserHelper.setUserInfo(response.data)
                                refreshUserInfo()
                            }, { throwable ->
                                ToastUtils.show(throwable.message)
                            })
                })


    }


    /**
     * Unlike loginOut, the confirm callback clears the session and finishes without opening
     * MainActivity.
     */
    fun item_destroy() {
        XPopup.Builder(this).autoDismiss(true).asCustom(
            CloseAccountPopup(this) {
                UserHelper.loginOut()
                finish()
            }
        ).show()
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The SDK login result arrives here, not through a callback on login, so without this
        // forward loginQQListener would never fire.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginQQListener)
    }

    fun qqLogin() {
        // An account whose stored user already has a qqid returns at once, so no second QQ bind is
        // started.
        if (UserHelper.getUserInfo().qqid != null) {
            return
        }
        if (mTencent == null) {
            // Created once per activity and reused on later taps.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.applicationContext, this.packageName)
        }
        mTencent!!.login(this, "all", loginQQListener)
    }


    fun getQQUserInfo() {
        // Builds the request from the token that loginQQListener set, so this must follow
        // setAccessToken and setOpenId.
        mInfo = UserInfo(this, mTencent!!.getQQToken())
        mInfo!!.getUserInfo(qqInfoListener)
    }

    var qqInfoListener: IUiListener = object : IUiListener {
        // Expects a JSONObject with "figureurl_qq_2" and "nickname". A failed cast or a missing
        // key lands in the catch and shows the code-3 toast. The openid comes from mTencent, not
        // from this response.
        override fun onComplete(obj: Any) {
            try {
                val json = obj as JSONObject
                val avatar =json.getString("figureurl_qq_2")
                val nickname =json.getString("nickname")
                val openId =mTencent!!.getOpenId()
                loginApp(openId,avatar,nickname,"qq")
            } catch (e: Exception) {
                ToastUtils.show("登录失败：code 3")
            }
        }


        // Errors, cancellation and warnings from the profile request are ignored, so the bind
        // simply does not happen.
        override fun onError(uiError: UiError) {}
        override fun onCancel() {}
        override fun onWarning(i: Int) {}
    }

    /**
     * Extends SimpleIUiListener so only onComplete is written; cancel and error keep the empty
     * defaults.
     */
    var loginQQListener: IUiListener = object : SimpleIUiListener() {
        override fun onComplete(obj: Any) {
            try {
                val json = obj as JSONObject
                // An empty object skips the bind silently. A non-empty one missing any of the
                // three keys throws and shows the code-2 toast.
                if (json.length() != 0) {
                    val access_token = json.getString("access_token")
                    val expires_in = json.getString("expires_in")
                    val openid = json.getString("openid")
                    mTencent!!.setAccessToken(access_token, expires_in)
                    mTencent!!.setOpenId(openid)
                    getQQUserInfo()
                }
            } catch (e: Exception) {
                ToastUtils.show("登录失败：code 2")
            }
        }

    }

    /**
     * The new name is written straight into the label without refreshUserInfo, so only the
     * nickname label changes.
     */
    fun item_nick() {
        SetUserNamePopup.apply(this, PromiseX.`when`<Unit?, String?> { s ->
            userNameTv?.setText(s)
        })
    }

    fun item_pass() {
        EditPasswordPopup.apply(this)
    }


    /**
     * Follows the same two-step flow as item_phone, with an extra "check" field sent to bindEmail.
     */
    fun item_email(){
        val loadingDialog = XPopup.Builder(this).asLoading("加载中")

        EditEmailPopup.apply(this, "绑定邮箱",
            PromiseX.`when`<Unit, EditEmailPopup> { popup ->
                loadingDialog.show()
                HttpClient.getApi().forgetPassByEmailQuery(popup.email)
                    .compose(RxPlugin.fromNewToMainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe({ response ->
                        loadingDialog.dismiss()
                    }, { throwable ->
                        loadingDialog.dismiss()
                        ToastUtils.show(throwable.message)
                    })
            },
            PromiseX.`when`<Unit, EditEmailPopup> { popup ->
                val map = HashMap<String, String>()
                map["email"] = popup.email
                map["code"] = popup.code
                map["check"] = popup.check
                HttpClient.getApi().bindEmail(map)
                    .compose(RxPlugin.fromNewToMainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe({ response ->
                        popup.dismiss()
                        UserHelper.setUserInfo(response.data)
                        refreshUserInfo()
                    }, { throwable ->
                        ToastUtils.show(throwable.message)
                    })
            })
    }

    /**
     * Returns false, so a menu click is left for other handlers.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return false
    }

    // Listener with empty defaults so callers only override what they need
    open class SimpleIUiListener : IUiListener {
        override fun onCancel() {}
        override fun onComplete(o: Any) {}
        override fun onError(uiError: UiError) {}
        override fun onWarning(i: Int) {}
    }

}
