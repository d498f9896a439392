/*
 * Full-screen link entry screen that puts parsing behind login, VIP status and a daily quota kept
 * by ParseLimitHelper. start passes an optional title in the source extra. onCreate builds the
 * helper before initView wires the buttons and the quota label. download runs its checks in order
 * before calling ActionManager.shortVideoParse, whose listener consumes one use only on a reported
 * success and then refreshes the label.
 */
package com.garrodex.wkDownloader.VideoParsing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BaseActivity;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.dialog.MyDialog;
import com.garrodex.wkDownloader.dialog.MyVipDialog;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity;
import com.garrodex.wkDownloader.vip.activity.LoginActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip.utils.FancyToastUtils;

public class AddUrlPopupActivity extends BaseActivity {

    FunctionData mFunctionData;

    private AppCompatEditText mUrlEdit;
    private AppCompatTextView mTitleTv1;
    private ShapeButton mDownload, mPaste;
    /**
     * Read by initView, by the details dialog and by the success listener, so it has to exist
     * before any of them runs.
     */
    private ParseLimitHelper parseLimitHelper;
    private TextView remainingCountText;

    /**
     * 启动Activity
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, AddUrlPopupActivity.class);
        // A null or empty source is left out of the Intent, and initView then keeps the layout's
        // own title.
        if (source != null && !source.isEmpty()) {
            intent.putExtra("source", source);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_add_url);

        // 设置标题栏
        titleBar(findViewById(R.id.toolbar));

        // 初始化解析限制助手
        parseLimitHelper = new ParseLimitHelper(this);

        // Runs after the helper is created because initView ends by drawing the remaining count
        // from it.
        initView();
    }

    private void initView() {
        // 初始化解析次数显示
        remainingCountText = findViewById(R.id.remainingCountText);
        // 只有VIP用户才显示解析次数
        if (UserHelper.isVip()) {
            // The count label is made visible only for VIP users, though its text and click
            // handler are set for everyone.
            remainingCountText.setVisibility(View.VISIBLE);
        }
        if (parseLimitHelper != null) {
            parseLimitHelper.getLimitText();
        }

        // 获取Intent传递过来的source参数
        String source = getIntent().getStringExtra("source");
        if (source != null && !source.isEmpty()) {
            // 设置标题栏文字
            TextView titleBarText = findViewById(R.id.title_bar);
            titleBarText.setText(source);
        }

        mUrlEdit = findViewById(R.id.urlEdit);
        mUrlEdit.setHint("请输入短视频的下载链接，否则无法正常识别下载");
        // The cancel button wired below only clears the field, while the fanhui button closes the
        // screen.
        mUrlEdit.setSelection(mUrlEdit.getText().length());

        // 清空按钮
        findViewById(R.id.cancel).setOnClickListener(v -> mUrlEdit.setText(""));
        // 返回按钮
        findViewById(R.id.fanhui).setOnClickListener(v -> finish());
        // 下载按钮
        mDownload = findViewById(R.id.download);
        mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
        // 粘贴按钮
        mPaste = findViewById(R.id.paste);
        // Paste replaces the field's whole content with Utils.getClipboardText2 rather than
        // appending to it.
        mPaste.setOnClickListener(v -> mUrlEdit.setText(Utils.getClipboardText2(this)));

        // 解析次数点击事件（显示详情）
        if (remainingCountText != null) {
            remainingCountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRemainingCountDialog();
                }
            });
        }

        // 刷新剩余次数显示
        updateRemainingCountDisplay();
    }

    /**
     * 显示剩余次数详情对话框
     */
    private void showRemainingCountDialog() {
        // The three getters fill the %d slots in order (used, remaining, limit), so they must
        // return integer types or String.format throws; the tips text is fixed.
        String message = String.format(
                "📊 解析次数信息\n\n" +
                        "今日已使用: %d 次\n" +
                        "今日剩余: %d 次\n" +
                        "每日限制: %d 次\n\n" +
                        "💡 温馨提示: \n" +
                        "• 每天凌晨自动重置次数\n" +
                        "• 仅解析成功才会扣除次数\n" +
                        "• 解析失败不消耗次数",
                parseLimitHelper.getTodayUsedCount(),
                parseLimitHelper.getRemainingCount(),
                parseLimitHelper.getDailyLimit()
        );

        new com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
                .setTitle("📋 每日解析次数")
                .setMessage(message)
                .setPositiveButton("我知道了", null)
                .show();
    }

    /**
     * 更新剩余次数显示
     */
    private void updateRemainingCountDisplay() {
        if (parseLimitHelper != null && remainingCountText != null) {
            // For example, 7 remaining out of a limit of 10 shows as 剩余: 7/10. Called at the end
            // of initView and again after each consumed use.
            String text = String.format(
                    "剩余: %d/%d",
                    parseLimitHelper.getRemainingCount(),
                    parseLimitHelper.getDailyLimit()
            );
            remainingCountText.setText(text);
        }
    }

    public void download() {
        // The checks run in this order: empty link, login, VIP, remaining quota. Each failure
        // shows its own prompt and returns, so a parse starts only when all four pass.
        String urlData = mUrlEdit.getText().toString();

        if (TextUtils.isEmpty(urlData)) {
            FancyToastUtils.showError(this, "下载链接不能为空");
            return;
        }

        // 检查登录和VIP状态
        if (!UserHelper.isLogin()) {
            MyDialog.showDialog("请先登录哦", this, new MyDialog.OnClickCallBack() {
                @Override
                public void OnClick(int which) {
                    // which == 0 opens the login screen; any other value does nothing here.
                    if (which == 0) {
                        LoginActivity.start(AddUrlPopupActivity.this);
                    }
                }
            });
            return;
        }

        if (!UserHelper.isVip()) {
            MyVipDialog.showDialog(AppConfig.vipHint, this, new MyVipDialog.OnClickCallBack() {
                @Override
                public void OnClick(int which) {
                    if (which == 0) {
                        BuyVipActivity.startSelf(AddUrlPopupActivity.this);
                    }
                }
            });
            return;
        }

        // VIP用户：检查剩余解析次数
        if (!parseLimitHelper.hasRemainingCount()) {
            FancyToastUtils.showWarning(this, "今日解析次数已用完，明天再来吧！");
            return;
        }

        // 调用解析方法
        ActionManager.getInstance().shortVideoParse(
                this,
                "火山",
                urlData,
                new ParseResultListener() {
                    // The quota was only checked before the call; one use is consumed here, on
                    // success alone. runOnUiThread keeps the count change, label refresh and toast
                    // on the main thread whatever thread calls the listener. The "火山" source
                    // passed above appears only in ActionManager's message when starting the
                    // request throws.
                    @Override
                    public void onParseSuccess() {
                        // 解析成功，消耗一次次数
                        runOnUiThread(() -> {
                            parseLimitHelper.consumeOne();
                            updateRemainingCountDisplay();
                            FancyToastUtils.showSuccess(AddUrlPopupActivity.this,
                                    "解析成功！" + parseLimitHelper.getLimitText());
                        });
                    }

                    // ActionManager has already shown its own failure toast before calling this,
                    // so the user sees both messages and no use is consumed.
                    @Override
                    public void onParseFailed() {
                        // 解析失败，不消耗次数
                        Toast.makeText(AddUrlPopupActivity.this, "解析失败", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // No menu item is handled; returning false leaves the click unconsumed.
        return false;
    }
}
