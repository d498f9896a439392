// Stands in for XPopup's AttachListPopupView (com.lxj.xpopup.impl): a list of rows dropped below the view it is attached to.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BottomListPopupView {
    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context, null, data, iconIds, selectListener);
    }

    @Override
    protected void placeWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (popupInfo.atView == null) {
            window.setGravity(Gravity.CENTER);
            return;
        }
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = location[0];
        // This stub always places the list below atView, with its left edge aligned to atView.
        // XPopup's attach popups move above the view when there is too little room below it.
        params.y = location[1] + popupInfo.atView.getHeight();
        window.setAttributes(params);
    }
}
