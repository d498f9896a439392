// Stands in for XPopup's SimpleCallback (com.lxj.xpopup.interfaces): popup lifecycle events, all optional.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public void onCreated(BasePopupView popupView) { }

    public void onShow(BasePopupView popupView) { }

    public void beforeDismiss(BasePopupView popupView) { }

    public void onDismiss(BasePopupView popupView) { }

    /** Returning true keeps the popup open on the back key. */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }

    public void onKeyBoardStateChanged(BasePopupView popupView, int height) { }
}
