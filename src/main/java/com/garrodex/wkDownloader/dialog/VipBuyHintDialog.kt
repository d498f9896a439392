/*
 * Shows a bottom sheet with the user's remaining daily uses and an offer to buy VIP. The dialog is
 * inflated and shown first, and its texts are filled in afterwards. Shop prices are fetched from
 * the network off the main thread and come back on the main thread, where they fill the price
 * line. The button sends a user who is not logged in to login, and everyone else to the purchase
 * screen.
 */
package com.garrodex.wkDownloader.dialog

import android.content.Context
import android.text.Html
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.utils.ToastUtils
import com.garrodex.wkDownloader.config.AppConfig
import com.garrodex.wkDownloader.databinding.DialogVipBuyHintBinding
import com.garrodex.wkDownloader.utils.RxPlugin
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip.http.HttpClient
import android.view.LayoutInflater
import android.view.View

object VipBuyHintDialog {
    @JvmStatic
    fun show(ctx: Context, count: Int) {
        val binding = DialogVipBuyHintBinding.inflate(LayoutInflater.from(ctx))
        BottomSheetDialog(ctx).run {
            setContentView(binding.root)
            // Shown before any text is set; the views update in place once the later lines and the
            // network callback fill them.
            show()
        }
        binding.button.setOnClickListener {
            if (!UserHelper.isLogin()) {
                LoginActivity.start(ctx)
                return@setOnClickListener
            }
            BuyVipActivity.startSelf(ctx)
        }

        binding.tvMaxCount.text = "(非会员${AppConfig.aiAgentDailyLimitCount}次/日)"
        binding.tvCount.text = "今日体验次数剩余: ${count}次"

        HttpClient.api
            .shops
            .compose(RxPlugin.fromNewToMainThread())
            .subscribe({ res ->
                if (res.shops == null) {
                    ToastUtils.showToast(ctx, "获取信息失败，请检查您的网络")
                    return@subscribe
                }
                // Each price stays "0" if its shop id is missing from the list.
                var y = "0"
                var w = "0"
                for (shop in res.shops) {
                    // The money of shop 148 fills the second figure and the money of shop 147
                    // fills the first; if an id repeats, the last one wins.
                    if (shop.id == 148) w = shop.money
                    if (shop.id == 147) y = shop.money
                }
                // FROM_HTML_MODE_LEGACY needs API 24 or higher.
                binding.vips.text = Html.fromHtml("<font color='red'>${y}</font>元年费，<font color='red'>${w}</font>元永久", Html.FROM_HTML_MODE_LEGACY)
            }) {
                // A failed request hides the price line. A null shop list instead shows a toast
                // and leaves the line as the layout defines it.
                binding.vips.visibility = View.GONE
            }
        binding.button.setOnClickListener {
            if (!UserHelper.isLogin()) {
                LoginActivity.start(ctx)
                return@setOnClickListener
            }
            BuyVipActivity.startSelf(ctx)
        }
    }

}
