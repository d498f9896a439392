/*
 * A centred popup that warns VIP prices rise tomorrow, with tomorrow's month and day written into
 * the text. A persisted counter limits how often it appears: isMarkupCountdownShow is true only
 * while the count is below 1 and the user is not VIP. show itself does not check that flag. It
 * displays the popup with outside-touch and back dismissal turned off, and adds to the count only
 * when asked to. Inside the popup, the button closes it and routes the user to login or purchase.
 */
package com.garrodex.wkDownloader.dialog

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.PopupVipMarkupBinding
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper
import java.util.Calendar

/**
 * 会员涨价倒计时的弹窗
 */
class VipMarkupPopup(context: Context) : CenterPopupView(context) {
    private lateinit var binding: PopupVipMarkupBinding
    override fun getImplLayoutId(): Int {
        return R.layout.popup_vip_markup
    }

    override fun onCreate() {
        super.onCreate()
        // Binds the view that XPopup inflated from getImplLayoutId, so it must run after
        // super.onCreate and before any view is touched.
        binding = PopupVipMarkupBinding.bind(popupImplView)

        // Rounds all four corners with the radius set on the builder, which show sets to 10f.
        binding.root.background = XPopupUtils.createDrawable(
            Color.WHITE,
            popupInfo.borderRadius,
            popupInfo.borderRadius,
            popupInfo.borderRadius,
            popupInfo.borderRadius
        )


        // Dismisses first. A user who is not logged in gets a confirm dialog, and only callback
        // value 0 opens login.
        binding.ok.setOnClickListener {
            this@VipMarkupPopup.dismiss()
            if (!UserHelper.isLogin()) {
                MyDialog.showDialog("请先登录哦", context) {
                    if (it == 0) LoginActivity.start(context)
                }
                return@setOnClickListener
            }
            // A logged-in non-VIP goes to purchase unless that screen is already on top, so no
            // second copy is stacked; a VIP just sees the popup close.
            if (!UserHelper.isVip() && ActivityUtils.getTopActivity() !is BuyVipActivity) {
                BuyVipActivity.startSelf(context)
            }
        }

        // MONTH is zero-based, hence the +1. For example, on 31 December this yields "1.1日".
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, 1)
        val str =
            "${calendar.get(Calendar.MONTH) + 1}.${calendar.get(Calendar.DATE)}日"
        binding.info.text = "最后1天！${str}会员开通将涨价!\n" +
                "最后1天！${str}会员开通将涨价!\n\n" +
                "永久会员35元涨到68元!~\n" +
                "年费会员25元涨到58元!~\n" +
                "由于当前会员价格太过便宜，长此以往团队无法能够继续正向运营 orz\n" +
                "因此${str}将会迎来涨价，如需开通会员请尽快开通，避免涨价带来损失!\n\n" +
                "感谢各位小伙伴们的理解!谢谢!\n\n" +
                "${str}会员价格调整如下:【永久】===>35元调整到【68元】年费===>25元调整到58元\n"

    }

    companion object {
        private const val key = "MarkupCountdownShowCount"

        //是否展示
        @JvmStatic
        fun isMarkupCountdownShow(): Boolean {
            if (getMarkupCountdownShowCount() >= 1) return false
            return !UserHelper.isVip()
        }

        private fun getMarkupCountdownShowCount() =
            SPUtils.getInstance().getInt(key, 0)

        /**
         * Reads the stored count and writes back one more.
         */
        private fun addMarkupCountdownShowCount() = SPUtils.getInstance().put(
            key, SPUtils.getInstance().getInt(key, 0) + 1
        )

        /**
         * 展示倒计时会员涨价
         * @param context Context
         * @param isAddCount Boolean 是否添加展示次数
         */
        @JvmStatic
        fun show(context: Context, isAddCount: Boolean) {
            XPopup.Builder(context)
                .borderRadius(10f)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(VipMarkupPopup(context))
                .show()
            // Counted as soon as show is called, whatever the user then does. With isAddCount
            // false, the popup can keep reappearing.
            if (isAddCount) addMarkupCountdownShowCount()
        }
    }
}
