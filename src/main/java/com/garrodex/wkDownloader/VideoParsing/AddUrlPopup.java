/*
 * Bottom popup where the user types or pastes a download link for one FunctionData entry.
 * ButterKnife binds the edit field and routes the cancel, download, paste and close clicks to
 * their methods. initView fills the field once, when the popup is created.
 */
package com.garrodex.wkDownloader.VideoParsing;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.vip.utils.FancyToastUtils;

public class AddUrlPopup extends BaseBottomPopupView {

    @BindView(R.id.urlEdit)
    AppCompatEditText mUrlEdit;

    /**
     * Supplies the name for the hint and the test and tag URLs that can prefill the field.
     */
    FunctionData mFunctionData;

    public AddUrlPopup(Context context, FunctionData functionData) {
        super(context);
        this.mFunctionData = functionData;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        mUrlEdit.setHint("请输入" + mFunctionData.getName() + "的下载链接，否则无法正常识别下载");
        // The test URL is used only when it is non-empty and AppConfig.isTestUrl() allows it. A
        // non-empty tag URL is set afterwards, so it wins when both exist.
        if (!TextUtils.isEmpty(mFunctionData.testUrl()) && AppConfig.isTestUrl()) {
            mUrlEdit.setText(mFunctionData.testUrl());
        }
        if (!TextUtils.isEmpty(mFunctionData.getTagUrl())) {
            mUrlEdit.setText(mFunctionData.getTagUrl());
        }
        // Moves the cursor past any prefilled text.
        mUrlEdit.setSelection(mUrlEdit.getText().length());
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_add_url;
    }


    @OnClick(R.id.cancel)
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.download)
    public void download() {
        String urlData = mUrlEdit.getText().toString();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the empty check, so it closes even when the error toast is
        // shown.
        imm.hideSoftInputFromWindow(mUrlEdit.getWindowToken(), 0);
        if (TextUtils.isEmpty(urlData)) {
            FancyToastUtils.showError(getContext(), "下载链接不能为空");
            return;
        }
    }

    @OnClick(R.id.paste)
    void paste() {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            // Only the first clip item is read; an item with no text leaves the field unchanged.
            if (clipData.getItemAt(0).getText() == null) return;
            String str = clipData.getItemAt(0).getText().toString();
            mUrlEdit.setText(str);
        }
    }

    @OnClick(R.id.close)
    void close() {
        mUrlEdit.setText("");
    }

}
