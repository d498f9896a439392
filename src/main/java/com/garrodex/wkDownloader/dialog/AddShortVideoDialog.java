/*
 * A bottom popup where the user pastes or types a short-video link and sends it to ActionManager
 * for parsing, under a header built from the caller's text and icon. Callers create it and call
 * showDialog, which hands it to XPopup. onCreate then wires the paste, clear, close and history
 * controls, plus a suggestion row showing the current clipboard text. The loading and hideLoading
 * pair share one lazily created loading popup.
 */
package com.garrodex.wkDownloader.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garrodex.magertdownload.dao.DownloadTaskDao;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.VideoParsing.ActionManager;
import com.garrodex.wkDownloader.activity.MagnetParseHistoryActivity;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.widget.MMToast;

public class AddShortVideoDialog extends BottomPopupView {
    private static final String TAG = "AddTaskDialog";

    private DownloadTaskDao dataDao;

    private EditText editText;
    public static void setUrl(String url) {
        AddShortVideoDialog.url = url;
    }

    public static String url="";

    private String  text;
    private int iconResId;

    /**
     * Created on the first loading call and reused after that; null means no loading popup has
     * been shown yet.
     */
    LoadingPopupView loadingPopupView = null;

    /**
     * text becomes the start of the title shown in onCreate; an iconResId of 0 leaves the layout's
     * own image in place.
     */
    public AddShortVideoDialog(Context context, String text,int iconResId) {
        super(context);
        this.text = text;
        this.iconResId = iconResId;
    }
    public void Toast2(String msg) {
        new MMToast.Builder(getContext())
                .setMessage(msg)
                .setSuccess(true)
                .create2()
                .show();
    }

    public void showDialog(){
        //        显示dialog    弹窗框类
        new XPopup.Builder(getContext())
                // 自动弹出输入法 默认false
                .autoOpenSoftInput(false)
                //EditText自动获取焦点 默认true
                .autoFocusEditText(false)
                .enableDrag(true)             //弹窗拖拽
                .isDestroyOnDismiss(true) /*对于只使用一次的弹窗，删除时销毁 默认false*/
                .asCustom(this).show();    //参数自定义弹窗类
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editText = findViewById(R.id.editText);
        ImageView image = findViewById(R.id.image);
        if(iconResId!=0){
            image.setImageResource(iconResId);
        }
        TextView tvStick = findViewById(R.id.tvStick);
        tvStick.setOnClickListener(v -> {   //粘贴
            editText.setText(Utils.getClipboardText2(getContext()));
        });
        ImageButton ivClear = findViewById(R.id.ivClear);
        ivClear.setOnClickListener(v -> {   //清空
            editText.setText("");
        });

        ImageButton imageButton=findViewById(R.id.imageButton);
        imageButton.setOnClickListener(v -> {dismiss();});

        findViewById(R.id.tvHistory).setOnClickListener(new View.OnClickListener() { //解析历史
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), MagnetParseHistoryActivity.class));
            }
        });

        Button button=findViewById(R.id.btn);
        // Empty input only shows a toast; otherwise the raw text goes to the ActionManager
        // singleton under a fixed platform label, and the dialog stays open.
        button.setOnClickListener(v -> {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                Toast.makeText(getContext(), "请输入链接", Toast.LENGTH_SHORT).show();
                // Does nothing when loading was never called, which is the usual case at this
                // point.
                hideLoading();
                return;
            }
            ActionManager.getInstance().shortVideoParse(getContext(), "火山", editText.getText().toString());
        });
        TextView tvCopy=findViewById(R.id.tvCopy);
        // The clipboard is read once for the check and again for the text, so the row shows
        // whatever the clipboard holds at the second read.
        if (!TextUtils.isEmpty(Utils.getClipboardText(getContext()))) {  //粘贴
            tvCopy.setVisibility(View.VISIBLE);
            tvCopy.setText(Utils.getClipboardText(getContext()));
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the layout below does not
            // shift.
            tvCopy.setVisibility(View.INVISIBLE);
        }
        tvCopy.setOnClickListener(v -> {   //粘贴
            editText.setText(tvCopy.getText());
        });
        TextView textView=findViewById(R.id.textView);
        textView.setText(text+"视频解析");
    }

    public void hideLoading() {
        if (loadingPopupView == null) return;
        loadingPopupView.dismiss();
    }

    /**
     * Reuses one popup, so repeated calls only change its title and show it again.
     */
    public void loading(CharSequence title) {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(getContext()).asLoading();
        }
        loadingPopupView.setTitle(title);
        loadingPopupView.show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_short_video;
    }
}
