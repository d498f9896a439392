package com.garrodex.magertdownload.service;

import com.garrodex.magertdownload.entity.DownloadTask;

import java.util.List;

/**
 * Task events of {@link DownloadTaskManager}. onAddTask and onRemoveTask come on the main thread,
 * onDownloadFinish and onUpDate on the download threads.
 */
public interface DownloadStateUpDateListener {
    void onRemoveTask(DownloadTask downloadTask);

    void onAddTask(DownloadTask downloadTask);

    void onDownloadFinish(DownloadTask downloadTask);

    /** Every unfinished task, newest first. */
    void onUpDate(List<DownloadTask> downloadTasks);
}
