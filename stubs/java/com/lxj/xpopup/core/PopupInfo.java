// Stands in for XPopup's PopupInfo (com.lxj.xpopup.core): the options an XPopup.Builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    /** List and confirm popups close themselves after a click. */
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss;
    public boolean isDarkTheme;
    public boolean isClickThrough;
    public boolean autoOpenSoftInput;
    public boolean autoFocusEditText = true;
    public boolean moveUpToKeyboard = true;
    public boolean isLightNavigationBar;
    public float borderRadius;
    public int navigationBarColor;
    public View atView;
    public SimpleCallback xPopupCallback;
}
