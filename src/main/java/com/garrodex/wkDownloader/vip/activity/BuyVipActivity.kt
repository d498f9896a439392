/*
 * Shows the offers from the server's shops call, one line per offer with its name and price in
 * yuan. The request is composed with RxPlugin.fromNewToMainThread. AutoDispose disposes it at
 * onDestroy, the event that matches onCreate where it is subscribed, so late results never reach a
 * destroyed view. A failure replaces the text with a network error message.
 */
package com.garrodex.wkDownloader.vip.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.garrodex.magertdownload.util.RxPlugin
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.activity.BaseActivity
import com.garrodex.wkDownloader.vip.http.HttpClient

/** The VIP offers with their prices from the server. Buying happens outside the app; nothing here grants VIP. */
class BuyVipActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_vip)
        val offers = findViewById<TextView>(R.id.offers)
        HttpClient.api.shops
            .compose(RxPlugin.fromNewToMainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ res ->
                offers.text = res.shops.orEmpty().joinToString("\n") { "${it.name}：${it.money}元" }
            }, { offers.text = "获取信息失败，请检查您的网络" })
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun startSelf(context: Context?) {
            // A null context starts nothing. A non-activity context has no task to join, so it
            // needs FLAG_ACTIVITY_NEW_TASK.
            context ?: return
            val intent = Intent(context, BuyVipActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
