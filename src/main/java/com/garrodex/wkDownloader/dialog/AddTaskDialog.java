/*
 * A bottom popup that takes a download link and turns it into a download task or a parsed torrent.
 * thunder links are decoded first. ed2k, ftp and http(s) links become a task in the engine chosen
 * by BaseAppConfig.engine after a duplicate check. Magnet links reuse a stored torrent or fetch
 * one, falling back to pluginParse when the first attempt fails. The static url field carries the
 * link text between dialog instances and is also what pluginParse reads; parsing is blocked until
 * the use agreement is accepted.
 */
package com.garrodex.wkDownloader.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flash.download.XLHelper;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.magertdownload.app.BaseAppConfig;
import com.garrodex.magertdownload.callback.IAddMagnetTaskListener;
import com.garrodex.magertdownload.dao.DownloadTaskDao;
import com.garrodex.magertdownload.dao.MagnetParseHistoryDao;
import com.garrodex.magertdownload.entity.MagnetParseHistory;
import com.garrodex.magertdownload.service.DownloadTaskManager;
import com.garrodex.magertdownload.service.FlashDownloadImpl;
import com.garrodex.magertdownload.service.XlDownloadImpl;
import com.garrodex.magertdownload.util.FileUtils;
import com.garrodex.magertdownload.util.MagnetUtils;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.MagnetParseHistoryActivity;
import com.garrodex.wkDownloader.activity.MagnetParseListActivity;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.garrodex.wkDownloader.utils.TextUtil;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.widget.MMToast;

import java.util.List;

public class AddTaskDialog extends BottomPopupView {
    private static final String TAG = "AddTaskDialog";

    /**
     * Task table used for the duplicate check; assigned in onCreate once the DAO session exists.
     */
    private DownloadTaskDao dataDao;

    private EditText editText;
    public static void setUrl(String url) {
        AddTaskDialog.url = url;
    }

    /**
     * Shared by every instance: onCreate copies it into the edit box and the text watcher writes
     * each edit back, so a reopened dialog shows the last typed link.
     */
    public static String url="";


    /**
     * Lazily created by loading and reused after that; hideLoading does nothing while it is null.
     */
    LoadingPopupView loadingPopupView = null;

    public AddTaskDialog(Context context) {
      super(context);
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
        // Without a session no DAO can be fetched, so the dialog closes and returns before any
        // listener is attached.
        if (BaseApp.getDaoSession() == null) {
            Toast.makeText(getContext(), "数据库未初始化完成", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }
        dataDao = BaseApp.getDaoSession().getDownloadTaskDao();
        TextView tvStick = findViewById(R.id.tvStick);
        // The lambda reads editText only when tapped, and by then onCreate has assigned it further
        // down.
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
        editText=findViewById(R.id.editText);
        // Set before the watcher is added, so restoring the text does not itself trigger a write
        // back to url.
        editText.setText(url);
        editText.addTextChangedListener(new TextWatcher() {  //保存 解析链接
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                url=s.toString();

            }
        });
        Button button=findViewById(R.id.btn);
        button.setOnClickListener(v -> {
            // Agreement is checked before emptiness, so without agreement the popup appears even
            // when the box is empty.
            if(!NewAppUseAgreementPopup.isAgree()) {
                Toast2( "请先同意协议");
                showAppUseAgreement();
                return;
            }
            if (TextUtils.isEmpty(editText.getText().toString())) {
                Toast.makeText(getContext(), "请输入链接", Toast.LENGTH_SHORT).show();
                hideLoading();
                return;
            }
            parsLinks(editText.getText().toString());
        });
        TextView tvCopy=findViewById(R.id.tvCopy);
        if (!TextUtils.isEmpty(Utils.getClipboardText(getContext()))) {  //粘贴
            tvCopy.setVisibility(View.VISIBLE);
            tvCopy.setText(Utils.getClipboardText(getContext()));
        } else {
            tvCopy.setVisibility(View.INVISIBLE);
        }
        tvCopy.setOnClickListener(v -> {   //粘贴
            editText.setText(tvCopy.getText());
        });

        // 同意的东西
        rbAppUseAgreement =findViewById(R.id.rbAppUseAgreement);
        // The click has already toggled the box. A fresh check is undone and the agreement popup
        // decides, since only its accept callback checks it again. Unchecking records the refusal
        // in settings.
        rbAppUseAgreement.setOnClickListener(v->{
            if(rbAppUseAgreement.isChecked()) {
                showAppUseAgreement();
                rbAppUseAgreement.setChecked(false);
            } else{
                SettingUtils.putBooleanSetting("app_use_is_agree", false);
            }
        });
        boolean isa=NewAppUseAgreementPopup.isAgree();
        rbAppUseAgreement.setChecked(isa);
        LinearLayout linearLayout4=findViewById(R.id.linearLayout4);
        linearLayout4.setOnClickListener(v-> showAppUseAgreement());
    }
    MaterialCheckBox rbAppUseAgreement;
    /**
     * The two callbacks mirror the user's answer onto the checkbox; each returns null because the
     * callback type expects a return value.
     */
    private void showAppUseAgreement() {
        new NewAppUseAgreementPopup(getContext(), ()->{
            rbAppUseAgreement.setChecked(true);
            return null;
        }, ()->{
            rbAppUseAgreement.setChecked(false);
            return null;
        }).showPopup();
    }
    public void hideLoading() {
        if (loadingPopupView == null) return;
        loadingPopupView.dismiss();
    }

    public void loading(CharSequence title) {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(getContext()).asLoading();
        }
        loadingPopupView.setTitle(title);
        loadingPopupView.show();
    }

    /**
     * The parameter shadows the static url. After a thunder decode both hold the decoded link,
     * which matters because pluginParse reads the static field.
     */
    private void parsLinks(String url) {
        loading("解析中...");
        // A thunder link is decoded first, so the link it wraps takes the branches a typed one does.
        if (url.startsWith("thunder://")) {
            url = AddTaskDialog.url = XLHelper.thunderDecode(url);
        }
        // Direct links are handled only for engine 0 or 1. Any other engine value falls through to
        // the magnet test and, since these prefixes are not magnet, ends at the invalid-link
        // toast.
        if (url.startsWith("ed2k://") || url.startsWith("ftp://") || url.startsWith("http://") || url.startsWith("https://")) {
            //ed2k://|file|zh.cn_windows_7_enterprise_with_sp1_x86_dvd_u_677065.iso|3049248768|BEF9507F07A66314107BB40012769EDD|/
            hideLoading();
            if (BaseAppConfig.engine == 0) {
                String name = XLHelper.getFileName(url);
                String path = AppConfig.THUNDER_DOWNLOAD_SAVE_PATH;
                // A task counts as existing when both its stored URL and the derived file name
                // match, so the same URL under a different name is added again.
                boolean isExists = dataDao.queryBuilder()
                        .where(DownloadTaskDao.Properties.PikPakUrl.eq(url), DownloadTaskDao.Properties.FileName.eq(name))
                        .list().size() != 0;
                if (!isExists) {
                    long taskId = DownloadTaskManager.addXlOtherTask(url, path, name);
                    // The name and size are read from the engine right after the task is created
                    // and then saved to the parse history.
                    addEd2kParseHistory(url, XlDownloadImpl.getFileName(taskId), XlDownloadImpl.getFileSize((int) taskId));
                    Toast2("添加任务成功");
                    dismiss();
                } else {
                    Toast2("任务已存在");
                }
                return;
            } else if (BaseAppConfig.engine == 1) {
                String name = XLHelper.getFileName(url);
                String path = AppConfig.THUNDER_DOWNLOAD_SAVE_PATH;
                boolean isExists = dataDao.queryBuilder()
                        .where(DownloadTaskDao.Properties.PikPakUrl.eq(url), DownloadTaskDao.Properties.FileName.eq(name))
                        .list().size() != 0;
                if (!isExists) {
                    // Unlike the engine 0 branch, the history name here is derived from the URL
                    // rather than from the task id.
                    long taskId = DownloadTaskManager.addFlashTask(url, path);
                    addEd2kParseHistory(url, FlashDownloadImpl.getFileName(url), FlashDownloadImpl.getFileSize((int) taskId));
                    Toast2("添加任务成功");
                    dismiss();
                } else {
                    Toast2("任务已存在");
                }
                return;
            }
        }
        if (url.startsWith("magnet:?")) {  //已解析过且种子文件仍在时直接打开
            // History rows are keyed by the hash from TextUtil.getMagnetHash. Only the first match
            // is checked, and a row whose torrent file has been deleted falls through to a fresh
            // fetch.
            MagnetParseHistoryDao magnetParseHistoryDao = App.getDaoSession().getMagnetParseHistoryDao();
            String magnetHash = TextUtil.getMagnetHash(url);
            List<MagnetParseHistory> list = magnetParseHistoryDao.queryBuilder().where(MagnetParseHistoryDao.Properties.Url.eq(magnetHash)).list();
            if (list.size() > 0) {
                String torrentFilePath = list.get(0).getTorrentFilePath();
                if (  FileUtils.isExists(torrentFilePath)) {
                    hideLoading();
                    dismiss();
                    MagnetParseListActivity.openTorrentFile(getContext(), torrentFilePath);
                    return;
                }
            }
            // The torrent is saved in the torrent directory under the real magnet hash plus
            // .torrent; on success the list screen opens that file.
            long taskId = XlDownloadImpl.addMagnetTask(url, AppConfig.TORRENT_SAVE_PATH, MagnetUtils.getRealMagnetHash(url) + ".torrent", new IAddMagnetTaskListener() {  //解析种子
                @Override
                public void succeed(long taskId, String filePath) {
                    hideLoading();
                    dismiss();
                    MagnetParseListActivity.openTorrentFile(getContext(), filePath);
                }

                @Override
                public void failed(long taskId, int errCode) {
                    hideLoading();
                    Toast2("解析失败");
                    Toast.makeText(getContext(), "" + errCode, Toast.LENGTH_SHORT).show();
                    Log.d(TAG,"解析失败: " + errCode);
                    pluginParse();
                }
            });
            // A return of -1 means the task was not started, so the fallback runs at once instead
            // of waiting for failed; a failure reported through the callback also ends in the
            // fallback.
            if (taskId == -1) {
                pluginParse();
            }
        } else {
            hideLoading();
            Toast2("请输入正确链接");
        }
    }

    /**
     * Second and last attempt, through DownloadTaskManager's plugin path, reading the static url.
     * Its failure only reports the error code and does not retry again.
     */
    private void pluginParse() {
        loading("再次解析中...");
        DownloadTaskManager.pluginAddMagnetTask(url, AppConfig.TORRENT_SAVE_PATH, MagnetUtils.getRealMagnetHash(url) + ".torrent", new IAddMagnetTaskListener() {
            @Override
            public void succeed(long taskId, String filePath) {
                hideLoading();
                dismiss();
                MagnetParseListActivity.openTorrentFile(getContext(), filePath);
            }

            @Override
            public void failed(long taskId, int errCode) {
                hideLoading();
                Toast2("解析失败");
                Toast.makeText(getContext(), "" + errCode, Toast.LENGTH_SHORT).show();
                Log.d(TAG,"解析失败: " + errCode);

            }
        });
    }

/**
 * Keyed by the raw URL: an existing row only has its time refreshed, keeping its first name and
 * size. A new row uses the file name (or the URL when that is empty), an empty torrent path and
 * the size formatted by TextUtil.covertSize.
 */
private void addEd2kParseHistory(String url, String name, long fileSize) {
    MagnetParseHistoryDao magnetParseHistoryDao = App.getDaoSession().getMagnetParseHistoryDao();
    List<MagnetParseHistory> list = magnetParseHistoryDao.queryBuilder().where(MagnetParseHistoryDao.Properties.Url.eq(url)).list();
    if (list.size() > 0) {
        list.get(0).setTime(System.currentTimeMillis());
        magnetParseHistoryDao.save(list.get(0));
    } else {
        String title=name;
        if(TextUtils.isEmpty(title)) title=url;
        MagnetParseHistory magnetParseHistory = new MagnetParseHistory();
        magnetParseHistory.setFileName(title);
        magnetParseHistory.setTime(System.currentTimeMillis());
        magnetParseHistory.setTorrentFilePath("");
        magnetParseHistory.setFileSize(TextUtil.covertSize(getContext(), fileSize));
        magnetParseHistory.setUrl(url);
        magnetParseHistoryDao.save(magnetParseHistory);
    }
}

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_task;
    }
}
