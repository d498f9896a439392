/*
 * Builds and drives the "me" tab: it inflates the layout, binds the login label, VIP banner,
 * greeting, ad block and menu rows, and wires each row to an activity or a bottom-sheet popup.
 * User state comes from UserHelper, both when the view is built and through a login listener that
 * also passes uid and a VIP level to DownloadTaskManager. onResume and onHiddenChanged fetch user
 * info from HttpClient, store it with UserHelper.setUserInfo and then redraw the login label and
 * VIP banner. The listener is registered in initView and removed in onDestroyView, so each view
 * instance holds exactly one.
 */
package com.garrodex.wkDownloader.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.lxj.xpopup.XPopup
import com.garrodex.magertdownload.service.DownloadTaskManager
import com.garrodex.magertdownload.util.RxPlugin
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.activity.AppInfoActivity
import com.garrodex.wkDownloader.activity.BrowserActivity
import com.garrodex.wkDownloader.activity.SettingActivity
import com.garrodex.wkDownloader.config.AdConfig
import com.garrodex.wkDownloader.config.AppConfig
import com.garrodex.wkDownloader.helper.GreetingsHelper
import com.garrodex.wkDownloader.utils.SettingUtils
import com.garrodex.wkDownloader.utils.Utils
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.activity.UserCenterActivity
import com.garrodex.wkDownloader.vip.entity.UserInfo
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip.http.HttpClient
import com.garrodex.wkDownloader.vip.userPopup.CloseAccountPopup
import com.garrodex.wkDownloader.vip.userPopup.EditPasswordPopup
import com.garrodex.wkDownloader.vip.utils.ShareUtils

class MeFragment : BaseFragment() {
    /**
     * Filled in onCreate from the arguments Bundle that newInstance writes.
     */
    private var param1: String? = null
    private var param2: String? = null

    private var root: View? = null
    private var tvLogin: TextView? = null
    private var head: ImageView? = null

    /**
     * Null until initView looks them up; refreshUserState dereferences several of them with !!, so
     * it must not run before initView.
     */
    var textview1: AppCompatTextView? = null
    var textview2: AppCompatTextView? = null
    var vipIconLayout: LinearLayout? = null
    var vipText: AppCompatTextView? = null
    var vipName: AppCompatTextView? = null
    var top: LinearLayout? = null
    var userRights: LinearLayout? = null

    /**
     * The ad image, its close button and the ad container; initView hides all three unless the ad
     * setting is on.
     */
    var ad: ImageView? = null
    var close: ImageView? = null
    var ll_ad: LinearLayout? = null


    var greetingsText: AppCompatTextView? = null
    var greetingsImage: AppCompatImageView? = null

    /** This view's login listener, removed again when the view is destroyed. */
    private var userInfoChangeListener: UserHelper.OnUserInfoChangeListener? = null

    /**
     * Reads back the strings newInstance stored; arguments survive fragment recreation, unlike
     * plain fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses activity!!, so this throws if the fragment is not attached; onHiddenChanged
        // reapplies the same color when the tab is shown again.
        this.activity!!.window.statusBarColor = resources.getColor(R.color.main_bg_home_color)
        root = inflater.inflate(R.layout.fragment_me, container, false)
        // Views are bound before the root is returned, so listeners and texts are ready when the
        // fragment displays it.
        initView()
        return root
    }

    private fun initView() {
        root?.findViewById<ImageButton>(R.id.ivSetting).apply {
            this?.setOnClickListener {
                startActivity(Intent(requireActivity(), SettingActivity::class.java))
            }
        }

        textview1 = root?.findViewById<AppCompatTextView>(R.id.textview1)
        textview2 = root?.findViewById<AppCompatTextView>(R.id.textview2)
        vipIconLayout = root?.findViewById<LinearLayout>(R.id.vipIconLayout)
        vipText = root?.findViewById<AppCompatTextView>(R.id.vipText)
        vipName = root?.findViewById<AppCompatTextView>(R.id.vipName)
        userRights = root?.findViewById<LinearLayout>(R.id.userRights)

        tvLogin = root?.findViewById<TextView>(R.id.tvLogin)
        tvLogin?.setOnClickListener {
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
        }
        head = root?.findViewById<ImageView>(R.id.head)
        head?.setOnClickListener {
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
        }

        // Initial label: the stored user's nick if one exists, otherwise the login prompt; network
        // refreshes later replace it via refreshLoginState.
        if (UserHelper.getUserInfo() != null) {
            tvLogin?.text = UserHelper.getUserInfo()!!.nick
        } else {
            tvLogin?.text = "立即登录"
        }
        // Runs after the VIP views above are bound, because refreshUserState uses !! on them.
        refreshUserState()
        // Each initView call registers a fresh listener that captures this view's widgets; keeping
        // it in userInfoChangeListener lets onDestroyView remove it, so destroyed views are not
        // updated.
        UserHelper.addOnUserInfoChangeListener(object : UserHelper.OnUserInfoChangeListener {
            override fun onLogin(data: UserInfo?) {
                data?.let {
                    tvLogin?.text = it.nick
                    refreshUserState()
                    // Maps the user's vip code to the download level: 42 gives 1, 43 gives 2, any
                    // other code stays 0.
                    var vt = 0
                    if (it.vip == 42) {
                        vt = 1
                    }
                    if (it.vip == 43) {
                        vt = 2
                    }
                    // Pushes the logged-in uid and level to the download manager; a null data
                    // argument skips this, leaving the previous values.
                    DownloadTaskManager.setUid(UserHelper.getUid())
                    DownloadTaskManager.setVt(vt)
                }
            }

            override fun onLoginOut() {
                tvLogin?.let {
                    // post queues the text change on the view's UI thread, whatever thread
                    // delivers the logout.
                    it.post {
                        tvLogin?.text = "立即登录"
                    }
                }
                refreshUserState()
                // Logout resets the download manager to an empty uid and level 0, matching the
                // no-VIP case in onLogin.
                DownloadTaskManager.setUid("")
                DownloadTaskManager.setVt(0)
            }
        }.also { userInfoChangeListener = it })

        root?.findViewById<View>(R.id.userCenter)?.setOnClickListener {
            // Skips the click if the fragment is no longer attached to a context.
            if (context != null) {
                userCenter()
            }
        }
        userRights?.setOnClickListener {
            openVip()
        }
        root?.findViewById<View>(R.id.openVip)?.setOnClickListener {
            openVip()
        }
        root?.findViewById<View>(R.id.safety)?.setOnClickListener {
            safety()
        }
        root?.findViewById<View>(R.id.agreement)?.setOnClickListener {
            agreement()
        }
        root?.findViewById<View>(R.id.about)?.setOnClickListener {
            about()
        }
        root?.findViewById<View>(R.id.feedback)?.setOnClickListener {
            feedback()
        }
        root?.findViewById<View>(R.id.settings)?.setOnClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }
        root?.findViewById<View>(R.id.settings2)?.setOnClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }
        root?.findViewById<View>(R.id.share)?.setOnClickListener {
            share()
        }


        ad = root?.findViewById(R.id.iv_ad)
        close =root?.findViewById(R.id.iv_close)
        ll_ad = root?.findViewById(R.id.ad)
        // The ad views start visible from the layout and are hidden unless this boolean setting is
        // true; the default is false.
        if (!SettingUtils.getBooleanSetting("是否启动广告", false)) {
            ad?.visibility = View.GONE
            close?.visibility = View.GONE
            ll_ad?.visibility = View.GONE
        }
        //广告的响应事件
        ll_ad?.setOnClickListener {
            // adEvent 0 copies an id to the clipboard, shows a toast and launches the app with the
            // given package name; any other value opens AdConfig.weChatStoreUrl.
            if (AppConfig.adEvent == 0) {
                // An empty configured id falls back to the fixed demo id.
                var weChatId: String =
                    if (TextUtils.isEmpty(AdConfig.weChatId)) "demo-wechat-01" else AdConfig.weChatId
                Utils.putTextIntoClip(requireActivity(), weChatId)
                Toast.makeText(requireActivity(), "已为你复制微信号,加我吧！", Toast.LENGTH_SHORT).show()
                Utils.openApp(requireActivity(), "com.tencent.mm")
            } else {
                Utils.openUrl(context, AdConfig.weChatStoreUrl)
            }
        }

        // Same behaviour as the container click above, so tapping the image or its container acts
        // alike.
        ad?.setOnClickListener {
            if (AppConfig.adEvent == 0) {
                var weChatId: String =
                    if (TextUtils.isEmpty(AdConfig.weChatId)) "demo-wechat-01" else AdConfig.weChatId
                Utils.putTextIntoClip(requireActivity(), weChatId)
                Toast.makeText(requireActivity(), "已为你复制微信号,加我吧！", Toast.LENGTH_SHORT).show()
                Utils.openApp(requireActivity(), "com.tencent.mm")
            } else {
                Utils.openUrl(context, AdConfig.weChatStoreUrl)
            }
        }
        //关闭 广告的点击事件
        close?.setOnClickListener {
            // Only hides the views; nothing here records the choice, so a newly created view shows
            // the ad again while the setting is on.
            ad?.visibility = View.GONE
            ll_ad?.visibility = View.GONE
            close?.visibility = View.GONE
        }
        // Called last, after the root's other views are bound.
        initTime()
    }

    private fun initTime() {
        greetingsText = root?.findViewById<AppCompatTextView>(R.id.greetingsText)
        greetingsImage = root?.findViewById<AppCompatImageView>(R.id.greetingsImage)

        // Greeting text and icon are computed once per view creation and are not updated while the
        // view stays on screen.
        val greetings = GreetingsHelper.getGreetings()
        greetingsText?.apply {
            text = greetings.text
        }
        greetingsImage?.apply {
            setImageResource(greetings.icon)
        }
    }

    /**
     * Redraws the VIP banner from UserHelper: a VIP gets type-specific text and badge, and anyone
     * else gets the upgrade prompt and the third badge. The icon row and vipText visibility are
     * then switched opposite each other.
     */
    private fun refreshUserState() {
        var isVip = UserHelper.isVip()
        if (isVip) {
            // Only types 147 and 148 set texts; any other VIP type leaves textview1, textview2 and
            // the badge as they were.
            when (UserHelper.getVipType()) {
                147 -> {
                    textview1?.text = "您已是尊贵的王者大师VIP"
                    // Shows the first 10 characters of the VIP time followed by the expiry suffix;
                    // substring throws if the string is shorter than 10.
                    textview2?.text =
                        UserHelper.getUserInfo().getVipTime()
                            .substring(0, 10) + "到期"
                    userRights?.setBackgroundResource(R.drawable.vip_badge02)
                }
                148 -> {
                    textview1?.text = "您已是尊贵的传奇大师VIP"
                    textview2?.text = "当前会员属于永久VIP"
                    userRights?.setBackgroundResource(R.drawable.vip_badge01)
                }
            }
        } else {
            // Non-VIP path uses !!, so it throws if the text views were not found in the layout.
            textview1!!.text = "开通尊享VIP特权"
            textview2!!.text = "每日更多的解析下载以及会员的诸多权益"
            userRights?.setBackgroundResource(R.drawable.vip_badge03)
        }
        // For a VIP the icon row shows and vipText hides; for a non-VIP it is the reverse.
        vipIconLayout!!.visibility = if (isVip) View.VISIBLE else View.GONE
        vipName!!.text = if (UserHelper.isVip()) "已开通会员" else "开通会员"
        vipText!!.visibility = if (isVip) View.GONE else View.VISIBLE
    }

    /**
     * 刷新登录状态
     */
    private fun refreshLoginState() {
        // Logs the stored user and nick name before choosing the label text; called after each
        // successful info fetch.
        Log.d(TAG, "refreshLoginState UserInfo " + UserHelper.getUserInfo())
        Log.d(TAG, "refreshLoginState nickName " + UserHelper.getNickName())
        if (UserHelper.isLogin()) {
            tvLogin?.text = "Hi ， ${UserHelper.getNickName()}"
        } else {
            tvLogin?.text = "立即登录"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the listener added in initView; otherwise it would keep updating widgets of
        // a destroyed view.
        UserHelper.removeOnUserInfoChangeListener(userInfoChangeListener)
    }

    override fun onResume() {
        super.onResume()
        // Fetches user info each time the fragment resumes; AutoDispose ties the subscription to
        // the lifecycle, so a request started in onResume is disposed at onPause. Errors are only
        // printed, and the previous user info stays in place.
        HttpClient.getApi().info()
            .compose(RxPlugin.fromNewToMainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({
                Log.d("刷新用户信息 %s", it.data.toString())
                // The info is stored before the refresh calls because both read from UserHelper,
                // not from the response.
                UserHelper.setUserInfo(it.data)
                refreshLoginState()
                refreshUserState()
            }, {
                it.printStackTrace()
            })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Log.d("onHiddenChanged", hidden.toString())
        super.onHiddenChanged(hidden)
        // Runs only when the tab becomes visible; hiding it does nothing beyond the log.
        if (!hidden) {
            this.activity!!.window.statusBarColor = resources.getColor(R.color.main_bg_home_color)
            // Same fetch-store-refresh sequence as onResume.
            HttpClient.getApi().info()
                .compose(RxPlugin.fromNewToMainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe({
                    Log.d("刷新用户信息 %s", it.data.toString())
                    UserHelper.setUserInfo(it.data)
                    refreshLoginState()
                    refreshUserState()
                }, {
                    it.printStackTrace()
                    it.printStackTrace()
                    Log.d("刷新用户信息 %s", Unit.toString())
                })
        }
    }

    private fun userCenter() {
        UserCenterActivity.startSelf(requireActivity())
    }

    private fun openVip() {
        BuyVipActivity.startSelf(context)
    }

    private fun safety() {
        // Logged-out users get the login prompt and the login screen, and the method returns
        // before the menu is built.
        if (!UserHelper.isLogin()) {
            Toast2("请先登录")
            LoginActivity.start(requireContext())
            return
        }
        val strings = arrayListOf<String>("修改密码", "注销用户").toTypedArray()
        XPopup.Builder(context)
                .isDarkTheme(false)
                .asBottomList("请选择操作", strings) { _, text ->
                    when (text) {
                        "修改密码" -> {
                            // The chosen row is matched by its text, so each label here must equal
                            // its entry in strings exactly or the click does nothing.
                            EditPasswordPopup.apply(context)
                        }
                        "注销用户" -> {
                            // Closing the account needs a second confirmation in CloseAccountPopup
                            // before its callback runs.
                            XPopup.Builder(context)
                                    .autoDismiss(true)
                                    .asCustom(CloseAccountPopup(requireContext()) {
                                                // After confirmation the user is logged out and the
                                                // host activity is finished.
                                                UserHelper.loginOut()
                                                this@MeFragment.activity?.finish()
                                            }

                                    )
                                    .show()
                        }
                    }
                }
                .show()
    }

    private fun agreement() {
        val strings = arrayListOf<String>("用户协议", "隐私协议").toTypedArray()
        // Each agreement label opens its fixed page in BrowserActivity, again matched by the
        // label's text.
        XPopup.Builder(context)
                .isDarkTheme(false)
                .asBottomList("请选择操作", strings) { i, s ->
                    when (s) {
                        "用户协议" -> BrowserActivity.openUrl(context,
                                "http://docs.example/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html")
                        "隐私协议" -> BrowserActivity.openUrl(context,
                                "http://docs.example/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html")
                    }
                }
                .show()
    }

    private fun about() {
        startActivity(Intent(activity, AppInfoActivity::class.java))
    }

    private fun feedback() {
        Utils.openQQqun(context, AppConfig.QQqunKey)
    }

    private fun share() {
        ShareUtils.share(context, AppConfig.shareContent, "")
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MeFragment().apply {
                // Parameters go into arguments rather than fields so that onCreate can restore
                // them after recreation.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Log tag used by refreshLoginState.
         */
        private const val TAG = "MeFragment"
    }
}
