/*
 * Shows a bottom sheet where the user picks one of three user-agent strings (iPhone, iPad, Mac) by
 * tab and can clear cookies. The caller supplies the current UA and two callbacks. The chosen tab
 * index lives in a local variable that the tab listener writes and the dismiss listener reads.
 * Closing the sheet in any way hands the UA at that index to onWebTerminalSelect.
 */
package com.garrodex.wkDownloader.video_analysis

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.kongzue.dialogx.dialogs.PopTip
import com.garrodex.wkDownloader.databinding.DialogSniffingSettingBinding

object SniffingSettingDialog {
    /**
     * Indexes line up with deviceNames and with the tab order, so position n picks both the UA and
     * its label.
     */
    private val uas = arrayListOf(
        "Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Mobile/15E148 Safari/604.1",
        "Mozilla/5.0 (iPad; CPU OS 17_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Safari/605.1.15",
        "Mozilla/5.0 (Macintosh; Intel Mac OS X 14_0) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Safari/605.1.15"
    )
    private val deviceNames = arrayOf("iPhone", "iPad", "Mac")

    fun show(
        context: Context,
        currentUA: String,
        onWebTerminalSelect: (ua: String) -> Unit,
        onClearCookies: () -> Unit
    ) {
        val binding = DialogSniffingSettingBinding.inflate(LayoutInflater.from(context))
        val dialog = BottomSheetDialog(context)

        dialog.setContentView(binding.root)

        binding.btnClearCookies.setOnClickListener {
            try {
                onClearCookies()
                PopTip.show("Cookie已清除").iconSuccess()
                dialog.dismiss()
            } catch (e: Exception) {
                PopTip.show("清除Cookie失败: ${e.message}").iconError()
            }
        }

        // Matches the caller's UA exactly; any string not in the list, such as a custom UA, starts
        // on index 0.
        val initialPosition = when (currentUA) {
            uas[0] -> 0
            uas[1] -> 1
            uas[2] -> 2
            else -> 0
        }
        var currentPosition = initialPosition

        // Fires on every dismissal, including the one after a successful cookie clear, so a UA is
        // reported each time the sheet closes.
        dialog.setOnDismissListener {
            val selectedUA = uas[currentPosition]
            val deviceName = deviceNames[currentPosition]
            onWebTerminalSelect(selectedUA)
            PopTip.show("已切换到 $deviceName 模式").iconSuccess()
        }

        // Posted 100 ms later, so it runs after the listener is attached and after tab 0 is
        // selected below; it then moves both the tab and currentPosition to initialPosition, e.g.
        // 1 for the iPad UA.
        binding.tabLayout.postDelayed({
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(initialPosition))
        }, 100)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { currentPosition = it.position }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Treated like a selection, so re-selecting the tab that is already selected still
            // writes currentPosition.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelected(tab)
            }
        })

        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))

        dialog.show()
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }
}
