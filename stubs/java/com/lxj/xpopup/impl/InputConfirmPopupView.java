// Stands in for XPopup's InputConfirmPopupView (com.lxj.xpopup.impl): a confirm popup with a text field.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    /** The text the field starts with. */
    public String inputContent;
    private OnInputConfirmListener inputConfirmListener;
    private EditText editText;

    /** Only the built-in layout (implLayoutId 0) is drawn. */
    public InputConfirmPopupView(Context context, int implLayoutId) {
        super(context);
    }

    public void setListener(OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected void addRows(LinearLayout card) {
        editText = new EditText(getContext());
        editText.setHint(hint);
        editText.setText(inputContent);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(16), 0, dp(16), 0);
        card.addView(editText, params);
    }

    @Override
    protected void onConfirm() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(editText.getText().toString());
    }
}
