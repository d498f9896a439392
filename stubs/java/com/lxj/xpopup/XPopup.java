// Stands in for XPopup (com.lxj.xpopup.XPopup): its Builder, which sets the options and makes the popup.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) { info.isDismissOnBackPressed = value; return this; }

        public Builder dismissOnTouchOutside(boolean value) { info.isDismissOnTouchOutside = value; return this; }

        public Builder autoDismiss(boolean value) { info.autoDismiss = value; return this; }

        public Builder hasShadowBg(boolean value) { info.hasShadowBg = value; return this; }

        public Builder isDestroyOnDismiss(boolean value) { info.isDestroyOnDismiss = value; return this; }

        public Builder isDarkTheme(boolean value) { info.isDarkTheme = value; return this; }

        public Builder isClickThrough(boolean value) { info.isClickThrough = value; return this; }

        public Builder autoOpenSoftInput(boolean value) { info.autoOpenSoftInput = value; return this; }

        public Builder autoFocusEditText(boolean value) { info.autoFocusEditText = value; return this; }

        public Builder moveUpToKeyboard(boolean value) { info.moveUpToKeyboard = value; return this; }

        public Builder isLightNavigationBar(boolean value) { info.isLightNavigationBar = value; return this; }

        /** The dialog does not drag. */
        public Builder enableDrag(boolean value) { return this; }

        /** The dialog draws no status-bar shadow. */
        public Builder hasStatusBarShadow(boolean value) { return this; }

        public Builder borderRadius(float value) { info.borderRadius = value; return this; }

        public Builder navigationBarColor(int value) { info.navigationBarColor = value; return this; }

        public Builder atView(View value) { info.atView = value; return this; }

        public Builder setPopupCallback(SimpleCallback value) { info.xPopupCallback = value; return this; }

        public BasePopupView asCustom(BasePopupView popupView) {
            return withInfo(popupView);
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return withInfo(new LoadingPopupView(context).setTitle(title));
        }

        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return withInfo(new BottomListPopupView(context, title, data, null, selectListener));
        }

        /** bindLayoutId and bindItemLayoutId: only the built-in layouts (0) are drawn. */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener, int bindLayoutId, int bindItemLayoutId) {
            return withInfo(new AttachListPopupView(context, data, iconIds, selectListener));
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                       OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popupView = new ConfirmPopupView(context);
            popupView.setTitleContent(title, content, null);
            popupView.setButtons(cancelText, confirmText, isHideCancel);
            popupView.setListener(confirmListener, cancelListener);
            return withInfo(popupView);
        }

        public BasePopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent, CharSequence hint,
                                            OnInputConfirmListener inputConfirmListener) {
            InputConfirmPopupView popupView = new InputConfirmPopupView(context, 0);
            popupView.setTitleContent(title, content, hint);
            popupView.inputContent = inputContent == null ? null : inputContent.toString();
            popupView.setListener(inputConfirmListener, null);
            return withInfo(popupView);
        }

        private <T extends BasePopupView> T withInfo(T popupView) {
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
