/*
 * Static download queue over the DownloadTask table. Adding a task inserts its row; start gives it
 * a fresh token in the running map and queues transfer on a three-thread pool. transfer opens the
 * source through XlDownloadImpl, resumes from the existing file length and writes progress through
 * save, which refuses once stop has removed or replaced the token. pauseTasks, deleteTasks, start
 * and save synchronize on the class, so the status stored follows the latest command.
 */
package com.garrodex.magertdownload.service;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.magertdownload.callback.IAddMagnetTaskListener;
import com.garrodex.magertdownload.dao.DownloadTaskDao;
import com.garrodex.magertdownload.entity.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

/**
 * Keeps the DownloadTask rows and runs their transfers, at most three at a time; the rest wait.
 * onAddTask/onRemoveTask are told on the main thread, onDownloadFinish/onUpDate on the download
 * threads.
 */
public class DownloadTaskManager {
    private static final String TAG = "DownloadTaskManager";
    /**
     * Copy-on-write lets listeners be added or removed while download threads loop over them.
     */
    private static final List<DownloadStateUpDateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Transfers by task id, each with the request it waits on; a transfer stops once its token is
     * no longer the one stored here.
     */
    private static final Map<Long, Call[]> running = new ConcurrentHashMap<>();
    /**
     * A fourth started task sits in the pool's queue with status WAIT until a thread frees up.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The account and VIP tier, for the engine's accelerated service. */
    static String uid = "";
    static int vt;

    public static void setUid(String uid) {
        DownloadTaskManager.uid = uid;
    }

    public static void setVt(int vt) {
        DownloadTaskManager.vt = vt;
    }

    public static void addDownloadListener(DownloadStateUpDateListener listener) {
        listeners.add(listener);
    }

    public static void removeDownloadListener(DownloadStateUpDateListener listener) {
        listeners.remove(listener);
    }

    /** Adds and starts a task for an ed2k/ftp/http(s) link; returns its id. */
    public static long addXlOtherTask(String url, String savePath, String fileName) {
        // New tasks start with unknown sizes, and the current time puts them first in the
        // unfinished list.
        DownloadTask task = new DownloadTask(null, url, fileName, savePath, 0, 0, DownloadTask.STATUS_WAIT, System.currentTimeMillis());
        // Insert fills in the id that start uses as the running-map key and that this method
        // returns.
        dao().insert(task);
        // Posted when called off the main thread, so onAddTask can arrive after the transfer has
        // already begun.
        onMain(() -> {
            for (DownloadStateUpDateListener l : listeners) l.onAddTask(task);
        });
        start(task);
        return task.getId();
    }

    public static long addFlashTask(String url, String savePath) {
        return addXlOtherTask(url, savePath, FlashDownloadImpl.getFileName(url));
    }

    /** Second try at a magnet's torrent. */
    public static long pluginAddMagnetTask(String magnet, String savePath, String torrentFileName, IAddMagnetTaskListener listener) {
        // Returns the magnet counter's id, not a DownloadTask row id.
        return XlDownloadImpl.addMagnetTask(magnet, savePath, torrentFileName, listener);
    }

    public static void startAllTask() {
        // Covers waiting, downloading, paused and failed tasks; start skips those already running.
        startTasks(unfinished());
    }

    public static void pauseAllTask() {
        pauseTasks(unfinished());
    }

    public static void startTasks(List<DownloadTask> tasks) {
        // Listeners are told once for the whole batch rather than once per task.
        for (DownloadTask task : tasks) start(task);
        notifyUpdate();
    }

    public static synchronized void pauseTasks(List<DownloadTask> tasks) {
        for (DownloadTask task : tasks) {
            // Finished tasks keep their status instead of becoming paused.
            if (task.getStatus() == DownloadTask.STATUS_FINISH) continue;
            // Removing the token first means the transfer's next save fails, so it cannot
            // overwrite PAUSE.
            stop(task);
            task.setStatus(DownloadTask.STATUS_PAUSE);
            dao().update(task);
        }
        notifyUpdate();
    }

    /** Stops and removes the tasks, with their files if deleteFile. */
    public static void deleteTasks(List<DownloadTask> tasks, boolean deleteFile) {
        for (DownloadTask task : tasks) {
            // The lock keeps a transfer's save from rewriting the row between stop and delete.
            synchronized (DownloadTaskManager.class) {
                stop(task);
                dao().delete(task);
            }
            // The file is removed only after the task has been stopped.
            if (deleteFile) new File(task.getSavePath(), task.getFileName()).delete();
            onMain(() -> {
                for (DownloadStateUpDateListener l : listeners) l.onRemoveTask(task);
            });
        }
    }

    private static synchronized void start(DownloadTask task) {
        // A running task or a finished one is left untouched, so calling start twice creates only
        // one transfer.
        if (task.getStatus() == DownloadTask.STATUS_FINISH || running.containsKey(task.getId())) return;
        // A new one-slot array each run makes the token identity unique; the slot later holds the
        // HTTP call for cancelling.
        Call[] token = new Call[1];
        // The token goes in before the job is queued, so a pause while it waits still stops it.
        running.put(task.getId(), token);
        task.setStatus(DownloadTask.STATUS_WAIT);
        dao().update(task);
        executor.execute(() -> transfer(task, token));
    }

    private static void stop(DownloadTask task) {
        // Removal alone stops the loop at its next chunk; the cancel also ends a request blocked
        // in connecting or reading.
        Call[] token = running.remove(task.getId());
        if (token != null && token[0] != null) token[0].cancel();
    }

    private static void transfer(DownloadTask task, Call[] token) {
        File file = new File(task.getSavePath(), task.getFileName());
        try {
            file.getParentFile().mkdirs();
            // Bytes already on disk become the resume offset, e.g. 1000 if an earlier run wrote
            // 1000.
            long have = file.exists() ? file.length() : 0;
            XlDownloadImpl.Source source = XlDownloadImpl.open(XlDownloadImpl.sourceOf(task), have, token);
            // If the server ignored the Range request the offset comes back 0 and the file is
            // rewritten from the start.
            have = source.offset;
            // With 1000 bytes kept and 4000 remaining the size becomes 5000; an unknown length
            // (negative) is stored as 0.
            if (!save(task, token, DownloadTask.STATUS_DOWNLOADING, have, source.length < 0 ? 0 : have + source.length)) {
                source.in.close();
                return;
            }
            long last = SystemClock.uptimeMillis();
            // The file is appended to only when resuming; otherwise it is truncated.
            try (InputStream in = source.in; OutputStream out = new FileOutputStream(file, have > 0)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Checked before each write, so a paused or deleted task stops without
                    // touching the file further.
                    if (running.get(task.getId()) != token) return;
                    out.write(buffer, 0, n);
                    have += n;
                    // Progress goes to the database and listeners at most about every 500 ms.
                    if (SystemClock.uptimeMillis() - last > 500) {
                        last = SystemClock.uptimeMillis();
                        if (!save(task, token, DownloadTask.STATUS_DOWNLOADING, have, task.getFileSize())) return;
                        notifyUpdate();
                    }
                }
            }
            // The final size is the byte count written, which also fills in a size that was
            // unknown.
            if (!save(task, token, DownloadTask.STATUS_FINISH, have, have)) return;
            for (DownloadStateUpDateListener l : listeners) l.onDownloadFinish(task);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "download failed: " + task.getPikPakUrl(), e);
            // The last saved progress is kept; only the status changes.
            if (!save(task, token, DownloadTask.STATUS_ERROR, task.getDownloadSize(), task.getFileSize())) return;
        }
        notifyUpdate();
    }

    /** Writes the progress unless the task was paused or deleted meanwhile; a final status ends the transfer. */
    private static synchronized boolean save(DownloadTask task, Call[] token, int status, long downloadSize, long fileSize) {
        // Tokens are compared by identity, so a stale transfer left over after a pause and restart
        // is refused.
        if (running.get(task.getId()) != token) return false;
        task.setStatus(status);
        task.setDownloadSize(downloadSize);
        task.setFileSize(fileSize);
        dao().update(task);
        // Dropping the token after a final status lets start run a failed task again.
        if (status == DownloadTask.STATUS_FINISH || status == DownloadTask.STATUS_ERROR) running.remove(task.getId());
        return true;
    }

    private static void notifyUpdate() {
        List<DownloadTask> tasks = unfinished();
        for (DownloadStateUpDateListener l : listeners) l.onUpDate(tasks);
    }

    private static List<DownloadTask> unfinished() {
        // Every status except finished, newest creation time first.
        return dao().queryBuilder().where(DownloadTaskDao.Properties.Status.notEq(DownloadTask.STATUS_FINISH))
                .orderDesc(DownloadTaskDao.Properties.Time).list();
    }

    static DownloadTaskDao dao() {
        // Needs the application's onCreate to have opened the session.
        return BaseApp.getDaoSession().getDownloadTaskDao();
    }

    static void onMain(Runnable runnable) {
        // Runs inline on the main thread and posts otherwise, so callers may use it from any
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else mainHandler.post(runnable);
    }
}
