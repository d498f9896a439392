/*
 * A centred notification popup on the new_year_popup_notification_msg layout. onCreate sets a
 * fixed "no new notifications" text and makes the close label dismiss it. showDialog shows it
 * through XPopup and destroys it when dismissed.
 */
package com.garrodex.wkDownloader.dialog;

import android.content.Context;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.NewYearPopupNotificationMsgBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * The Home tab's notification message (layout new_year_popup_notification_msg), closed by its
 * close button.
 */
public class PuTianXiePopup extends CenterPopupView {

    public PuTianXiePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.new_year_popup_notification_msg;
    }

    public void showDialog() {
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .asCustom(this).show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        NewYearPopupNotificationMsgBinding binding = NewYearPopupNotificationMsgBinding.bind(getPopupImplView());
        // The content is always this fixed text. No message is loaded.
        binding.tvContent.setText("暂无新的通知消息");
        binding.tvClose.setOnClickListener(v -> dismiss());
    }
}
