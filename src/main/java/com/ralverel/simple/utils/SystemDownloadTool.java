package com.ralverel.simple.utils;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.huantansheng.easyphotos.EasyPhotos;
import com.ralverel.simple.R;
import com.ralverel.simple.base.LocalConfigTool;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helpers that start downloads through the system DownloadManager or through Aria.
 */
public class SystemDownloadTool {
    public interface DownloadLister {
        void onFinish(String path);
    }


    /**
     * 使用系统下载器下载
     *
     * @param context        上下文
     * @param url            下载地址
     * @param downloadLister 结果回调
     * @return downloadId
     */
    public static long downLoad(final Context context, final String dirType, final String filename, String url,
                                final DownloadLister downloadLister) {
        Uri resource = Uri.parse(url);
        DownloadManager downManager = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(resource);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setVisibleInDownloadsUi(true);
        request.allowScanningByMediaScanner();
        request.setTitle(filename);
        request.setDescription("正在下载: " + filename);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // dirType is used as the parent directory path, and the file is saved as dirType/filename.
        request.setDestinationUri(Uri.fromFile(new File(dirType, filename)));
        request.setVisibleInDownloadsUi(true);
        // This replaces the Wi-Fi-only setting above, so the download may run over mobile data or
        // Wi-Fi.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        long id = downManager.enqueue(request);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The receiver gets every download-complete broadcast, not only this one's, and unregisters
        // itself once this one's arrives.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Yields -1 when the broadcast carries no download ID.
                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Only the completion of the request enqueued above reaches the callback.
                if (downId == id) {
                    context.unregisterReceiver(this);
                    // The path is rebuilt from the same dirType and filename, so it matches the
                    // destination set on the request.
                    downloadLister.onFinish(new File(dirType, filename).getAbsolutePath());
                }
            }
        }, filter);

        return id;
    }


    public static void downloadMp4Video(Context mContext,String videoUrl, DownloadLister downloadLister) {
        downloadMp4Video(mContext, videoUrl, null, downloadLister);
    }

    /** Saves as 视频/<name>.mp4, or as 视频/Video-<time>.mp4 when name is null. */
    public static void downloadMp4Video(Context mContext, String videoUrl, String name, DownloadLister downloadLister) {
        LocalConfigTool.getVideoSaveDir();
        // The path is taken once so that the save path and the media-scan path are the same
        // string.
        String fileName = name != null ? name : "Video-" + TimeUtilsTool.timestamp2timeText4(String.valueOf(System.currentTimeMillis()));
        String path = FileUtil.getExternalStorageDir() + "/" + mContext.getString(R.string.app_name) + "/视频/" + fileName + ".mp4";
        new File(path).getParentFile().mkdirs(); // Aria refuses a missing folder
        Aria.download(mContext)
                .load(videoUrl) //资源地址
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField("视频")
                .setFilePath(path)
                .create();
        onComplete(mContext, path, true, downloadLister);
    }

    /**
     * The file name holds the date and the time to the millisecond, so two images saved in one
     * second get paths of their own. The path is taken once, so the save path and the media-scan
     * path are the same.
     */
    @SuppressLint("SimpleDateFormat")
    public static void downloadJpgPic(Context mContext,String imageUrl, DownloadLister downloadLister) {
        String path = FileUtil.getExternalStorageDir() + "/" + mContext.getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss-SSS").format(new Date()) + ".png";
        new File(path).getParentFile().mkdirs(); // Aria refuses a missing folder
        Aria.download(mContext)
                .load(imageUrl) //资源地址
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(imageUrl)
                .setFilePath(path)
                .create();
        onComplete(mContext, path, true, downloadLister);
    }

    /**
     * The file is named after onlineVersion, so the same version always maps to the same path.
     */
    public static void downloadApk(Context mContext, String apkUrl, String onlineVersion, DownloadLister downloadLister) {
        String path = FileUtil.getExternalStorageDir() + "/" + mContext.getString(R.string.app_name) + "/软件/" + onlineVersion + ".apk";
        new File(path).getParentFile().mkdirs(); // Aria refuses a missing folder
        Aria.download(mContext)
                .load(apkUrl) //资源地址
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(apkUrl)
                .setFilePath(path)
                .create();
        onComplete(mContext, path, false, downloadLister);
    }

    /**
     * Once Aria completes the task saved at path, has the gallery scan the file when scan is set
     * and hands the path to downloadLister, if any. It stops listening when that task completes or
     * is cancelled. Called right after the task is created, which readies Aria for a listener
     * that is not a Context; Aria reports on the main thread, so the end is not missed.
     */
    public static void onComplete(Context context, String path, boolean scan, DownloadLister downloadLister) {
        Aria.download(new DownloadTaskListener() {
            @Override
            public void onTaskComplete(DownloadTask task) {
                if (!path.equals(task.getFilePath())) return;
                Aria.download(this).unRegister();
                if (scan) EasyPhotos.notifyMedia(context, path);
                if (downloadLister != null) downloadLister.onFinish(path);
            }

            @Override
            public void onTaskCancel(DownloadTask task) {
                if (path.equals(task.getFilePath())) Aria.download(this).unRegister();
            }

            @Override public void onWait(DownloadTask task) {}
            @Override public void onPre(DownloadTask task) {}
            @Override public void onTaskPre(DownloadTask task) {}
            @Override public void onTaskResume(DownloadTask task) {}
            @Override public void onTaskStart(DownloadTask task) {}
            @Override public void onTaskStop(DownloadTask task) {}
            @Override public void onTaskFail(DownloadTask task, Exception e) {}
            @Override public void onTaskRunning(DownloadTask task) {}
            @Override public void onNoSupportBreakPoint(DownloadTask task) {}
        }).register();
    }
}
