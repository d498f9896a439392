/*
 * Shows the sign-in screen and runs each of its routes: a password popup, an SMS-code popup, a
 * register flow through MobSDKHelper, QQ login, and password recovery by phone or email. QQ login
 * runs in stages. qqLogin starts authorization, and onActivityResult passes the result to
 * loginQQListener, which stores the token on mTencent and calls getQQUserInfo. That method's
 * qqInfoListener then hands openId, avatar and nickname to loginApp for the server login. Both
 * recovery flows give a popup two callbacks, one to request a verification code and one to submit
 * it. The SMS handler registered in onCreate reaches the phone popup through inputPhoneDialog and
 * is unregistered in onDestroy.
 */
package com.garrodex.wkDownloader.vip.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK

import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.promisex.PromiseX
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.garrodex.magertdownload.util.RxPlugin
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.activity.BaseActivity
import com.garrodex.wkDownloader.dialog.MyDialog
import com.garrodex.wkDownloader.vip.helper.MobSDKHelper
import com.garrodex.wkDownloader.vip.http.HttpClient
import com.garrodex.wkDownloader.vip.userPopup.EditEmailPopup
import com.garrodex.wkDownloader.vip.userPopup.EditPhonePopup
import com.garrodex.wkDownloader.vip.userPopup.LoginPopup
import com.garrodex.wkDownloader.vip.userPopup.NotInfoRegisterLoginPopup
import com.garrodex.wkDownloader.vip.userPopup.SmsLoginPopup

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.HashMap

import org.json.JSONObject

class LoginActivity : BaseActivity() {
    /**
     * Step one of QQ login, fed by onActivityResult. The loading dialog from qqLogin is closed
     * before parsing, so it also closes when the response is empty (silent return) or when a
     * missing key or failed cast leads to the "code 2" toast.
     */
    var loginQQListener: IUiListener = object : SimpleIUiListener() {
        override fun onComplete(`object`: Any) {
            runOnUiThread { dismissLoadingDialog() }
            try {
                val response = `object` as JSONObject
                if (response.length() == 0) {
                    return
                }
                val accessToken = response.getString("access_token")
                val expiresIn = response.getString("expires_in")
                val openID = response.getString("openid")

                // The token and open id must be on mTencent before getQQUserInfo runs, because
                // that request is built from mTencent.qqToken and qqInfoListener later reads
                // openId.
                mTencent!!.setAccessToken(accessToken, expiresIn)
                mTencent!!.setOpenId(openID)

                getQQUserInfo()
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show("登录失败：code 2")
            }
        }
    }
    /**
     * Only the first callback of forgot_phone sets this; until then it stays null and the SMS
     * handler's startTimer call does nothing.
     */
    private var inputPhoneDialog: EditPhonePopup? = null
    /** This screen's SMS handler, unregistered again when the screen is destroyed. */
    private var smsEventHandler: EventHandler? = null

    @SuppressLint("AutoDispose")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        titleBar(findViewById(R.id.never))
        findViewById<ConstraintLayout>(R.id.clNotInfoZc).setOnClickListener { MobSDKHelper.verify(this) }
        findViewById<ConstraintLayout>(R.id.clLogin).setOnClickListener {
            XPopup.Builder(this).asCustom(LoginPopup(this)).show()
        }
        // Position 1 opens phone recovery, and every other position, here 0, opens email recovery.
        findViewById<TextView>(R.id.forgot).setOnClickListener {
            XPopup.Builder(this)
                .asBottomList("找回密码", arrayOf("通过邮箱找回", "手机验证码找回")) { position, _ ->
                    if (position == 1) {
                        forgot_phone()
                    } else {
                        forgot_email()
                    }
                }
                .show()
        }
        // These views are looked up as nullable, so a layout without them gets no listener instead
        // of crashing.
        findViewById<ImageView?>(R.id.loginByPhone)?.setOnClickListener {
            XPopup.Builder(this).asCustom(SmsLoginPopup(this))
                .show()
        }
        findViewById<ImageView?>(R.id.loginByQQ)?.setOnClickListener {
            qqLogin()
        }
        findViewById<ImageView?>(R.id.loginByNotInfoZc)?.setOnClickListener {
            NotInfoRegisterLoginPopup(this).shoDialog()
        }
        findViewById<ImageView>(R.id.fanhui).setOnClickListener{finish()}
        // Only a completed EVENT_GET_VERIFICATION_CODE starts the popup's countdown, and other
        // completed events are ignored. Any other result shows data.toString() as a long toast.
        // Both paths go through runOnUiThread. The handler is kept in smsEventHandler through
        // also, so onDestroy unregisters the same object.
        SMSSDK.registerEventHandler(object : EventHandler() {
            override fun afterEvent(event: Int, result: Int, data: Any) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        runOnUiThread { inputPhoneDialog?.startTimer() }
                    }
                } else {
                    runOnUiThread { Toast.makeText(this@LoginActivity, data.toString(), Toast.LENGTH_LONG).show() }
                }
            }
        }.also { smsEventHandler = it })
    }

    override fun onDestroy() {
        super.onDestroy()
        SMSSDK.unregisterEventHandler(smsEventHandler)
    }

    /**
     * The Tencent instance is created on the first tap and reused after that. The loading dialog
     * shown here is dismissed in the onComplete of the QQ listeners.
     */
    private fun qqLogin() {
        showLoadingDialog("获取中...")
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext, packageName)
        }
        if (mTencent == null) {
            return
        }
        // 登录，授权范围传 all
        mTencent!!.login(this, "all", loginQQListener)
    }

    /**
     * Shared by qqLogin, both QQ listeners and getQQUserInfo. The last three use !! and so rely on
     * qqLogin having created it.
     */
    var mTencent: Tencent? = null
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 将 QQ 登录结果交给 loginQQListener 处理
        Tencent.onActivityResultData(requestCode, resultCode, data, loginQQListener)
    }

    /**
     * Holds the profile request object created in getQQUserInfo.
     */
    var mInfo: UserInfo? = null
    /**
     * Step two: reads figureurl_qq_2 as the avatar and nickname from the profile JSON, takes the
     * open id saved on mTencent in step one, and logs in with type "qq". A missing key or failed
     * cast shows the "code 3" toast instead.
     */
    var qqInfoListener: IUiListener = object : SimpleIUiListener() {
        override fun onComplete(`object`: Any) {
            runOnUiThread { dismissLoadingDialog() }
            try {
                val jo = `object` as JSONObject
                val avatar = jo.getString("figureurl_qq_2")
                val nickname = jo.getString("nickname")
                val openID = mTencent!!.openId
                loginApp(openID, avatar, nickname, "qq")
            } catch (e: Exception) {
                ToastUtils.show("登录失败：code 3")
            }
        }
    }

    // 第二步，获取qq用户信息，头像和昵称在 qqInfoListener 中解析
    fun getQQUserInfo() {
        // Relies on loginQQListener having already set the access token and open id on mTencent,
        // since the request is built from its qqToken.
        mInfo = UserInfo(this@LoginActivity, mTencent!!.qqToken)
        mInfo!!.getUserInfo(qqInfoListener)
    }

    /**
     * Sends openId, avatar, type and nickname as a map. The call runs on the io scheduler and
     * delivers on the main thread, and AutoDispose ties the subscription to this activity's
     * lifecycle. A reply goes to LoginAppResponseConsumer, which dismisses the loading popup and
     * decides whether to finish. An error dismisses the popup and shows the throwable's text.
     */
    @SuppressLint("AutoDispose")
    private fun loginApp(openId: String, avatar: String, nickname: String, type: String) {
        val loadingPopupView = XPopup.Builder(this).asLoading("正在登录")
        loadingPopupView.show()

        val params = HashMap<String, String>()
        params["openId"] = openId
        params["avatar"] = avatar
        params["type"] = type
        params["nickname"] = nickname


        HttpClient.api.loginWithApp(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(LoginAppResponseConsumer(loadingPopupView, this), object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    loadingPopupView.dismiss()
                    MyDialog.showDialog(throwable.toString())
                }
            })
    }


    /**
     * Base listener whose methods only write debug logs. The anonymous QQ listeners override just
     * onComplete, so errors, cancellation and warnings reach these log-only methods.
     */
    open class SimpleIUiListener : IUiListener {
        override fun onComplete(o: Any) {
            Log.d("SimpleIUiListener", " onComplete")
        }

        override fun onError(uiError: UiError) {
            Log.d("SimpleIUiListener", " onError %s" + uiError)
        }

        override fun onCancel() {
            Log.d("SimpleIUiListener", " onCancel")
        }

        override fun onWarning(i: Int) {
            Log.d("SimpleIUiListener", " onWarning")
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false leaves menu item clicks unhandled here.
        return false
    }

    /**
     * The first callback runs when the user asks for a code. It records the popup in
     * inputPhoneDialog so the SMS handler can start its countdown, then queries the server. Only
     * the exact reply "ok" lets the popup send the code, and any other string is shown as the
     * error text. The second callback submits phone and code, and on "ok" the confirm dialog shows
     * the account email masked by maskEmail.
     */
    private fun forgot_phone() {
        val loadingPopupView = XPopup.Builder(this).asLoading("正在加载")

        EditPhonePopup.apply(
            this, "手机号找回密码",
            PromiseX.`when` {
                inputPhoneDialog = it
                loadingPopupView.show()
                HttpClient.api.forgetPassByPhoneQuery(it.phone)
                    .compose(RxPlugin.fromNewToMainThread<String>())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(object : Consumer<String> {
                        override fun accept(t: String) {
                            loadingPopupView.dismiss()
                            if (t != "ok") {
                                MyDialog.showDialog2(t, this@LoginActivity, null)
                            } else {
                                it.handleSendCode()
                            }
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            loadingPopupView.dismiss()
                            MyDialog.showDialog(throwable.toString())
                        }
                    })
            },
            PromiseX.`when` {
                val params = HashMap<String, String>()
                params["phone"] = it.phone
                params["code"] = it.code

                HttpClient.api.forgetPassByPhone(params)
                    .compose(RxPlugin.fromNewToMainThread<String>())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(object : Consumer<String> {
                        override fun accept(t: String) {
                            if (t != "ok") {
                                MyDialog.showDialog2(t, this@LoginActivity, null)
                            } else {
                                XPopup.Builder(this@LoginActivity).asConfirm(
                                    "成功", "新密码已发送至邮箱\r\n${it.maskEmail(it.email)}"
                                ) { }.show()
                            }
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            MyDialog.showDialog(throwable.toString())
                        }
                    })
            }
        )
    }

    /**
     * Follows the same two-step flow as forgot_phone but is keyed on email. The submit step also
     * sends the popup's check value. inputPhoneDialog is left untouched, so SMS events never reach
     * this popup.
     */
    private fun forgot_email() {
        val loadingPopupView = XPopup.Builder(this).asLoading("正在加载")
        EditEmailPopup.apply(
            this,
            "邮箱找回密码",
            PromiseX.`when` {
                loadingPopupView.show()
                HttpClient.api.forgetPassByEmailQuery(it.email)
                    .compose(RxPlugin.fromNewToMainThread<String>())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(object : Consumer<String> {
                        override fun accept(t: String) {
                            loadingPopupView.dismiss()
                            if (t != "ok") {
                                MyDialog.showDialog2(t, this@LoginActivity, null)
                            } else {
                                it.handleSendCode()
                            }
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            loadingPopupView.dismiss()
                            MyDialog.showDialog(throwable.toString())
                        }
                    })

            },
            PromiseX.`when` {
                val params = HashMap<String, String>()
                params["email"] = it.email
                params["code"] = it.code
                params["check"] = it.check

                HttpClient.api.forgetPassByEmail(params)
                    .compose(RxPlugin.fromNewToMainThread<String>())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(object : Consumer<String> {
                        override fun accept(t: String) {
                            if (t != "ok") {
                                MyDialog.showDialog2(t, this@LoginActivity, null)
                            } else {
                                XPopup.Builder(this@LoginActivity).asConfirm(
                                    "成功", "新密码已发送至邮箱"
                                ) { }.show()
                            }
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            MyDialog.showDialog(throwable.toString())
                        }
                    })

            }
        )
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
