// Stands in for XPopup's BasePopupView (com.lxj.xpopup.core): a popup view hosted in an android.app.Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.XPopupUtils;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog dialog;
    private int keyboardHeight;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into the popup when it is first shown; 0 when the popup builds its views in onCreate. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() { }

    protected void onShow() { }

    protected void onDismiss() { }

    public View getPopupImplView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Where the dialog window sits: centred, wrapping its content. */
    protected void placeWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BasePopupView show() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (dialog == null) create();
        // This stub shows the dialog at once. XPopup plays its show and dismiss animations, and
        // this stub has none of them.
        dialog.show();
        if (popupInfo.autoFocusEditText) {
            EditText editText = firstEditText(this);
            if (editText != null) editText.requestFocus();
        }
        onShow();
        if (callback() != null) callback().onShow(this);
        return this;
    }

    private void create() {
        if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        placeWindow(window);
        if (popupInfo.hasShadowBg) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (popupInfo.isClickThrough) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        }
        if (popupInfo.navigationBarColor != 0) window.setNavigationBarColor(popupInfo.navigationBarColor);
        if (popupInfo.isLightNavigationBar) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        window.setSoftInputMode((popupInfo.autoOpenSoftInput ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                | (popupInfo.moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING));
        dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() != KeyEvent.ACTION_UP) return !popupInfo.isDismissOnBackPressed;
            return (callback() != null && callback().onBackPressed(this)) || !popupInfo.isDismissOnBackPressed;
        });
        dialog.setOnCancelListener(d -> {
            if (callback() != null) callback().beforeDismiss(this);
        });
        dialog.setOnDismissListener(d -> afterDismiss());
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            getWindowVisibleDisplayFrame(visible);
            int height = Math.max(0, getResources().getDisplayMetrics().heightPixels - visible.bottom);
            if (height != keyboardHeight && callback() != null) callback().onKeyBoardStateChanged(this, height);
            keyboardHeight = height;
        });
        onCreate();
        if (callback() != null) callback().onCreated(this);
    }

    public void dismiss() {
        if (!isShow()) return;
        if (callback() != null) callback().beforeDismiss(this);
        dialog.dismiss();
    }

    private void afterDismiss() {
        onDismiss();
        if (callback() != null) callback().onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) {
            // the next show() builds the views again
            removeAllViews();
            dialog = null;
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    private SimpleCallback callback() {
        return popupInfo.xPopupCallback;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    // helpers for the popups that build their views in code (lists, confirm, loading)

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The card: white, or dark grey in dark theme, with the builder's corner radius (10dp when none is set). */
    protected void setCardBackground(View view, boolean roundBottom) {
        float r = popupInfo.borderRadius > 0 ? popupInfo.borderRadius : dp(10);
        float b = roundBottom ? r : 0;
        view.setBackground(XPopupUtils.createDrawable(popupInfo.isDarkTheme ? 0xFF333333 : Color.WHITE, r, r, b, b));
    }

    protected TextView newText(CharSequence text, float sizeSp) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(sizeSp);
        textView.setTextColor(popupInfo.isDarkTheme ? Color.WHITE : 0xFF333333);
        textView.setPadding(dp(16), dp(12), dp(16), dp(12));
        return textView;
    }
}
