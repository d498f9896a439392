/*
 * One row of the download list: the source link, the target folder and file name, sizes and a
 * status code. DownloadTaskManager creates it with the full constructor, while DownloadTaskDao
 * fills it through the no-argument constructor and the setters. Identity is the database id, so
 * copies of one row loaded separately compare equal.
 */
package com.garrodex.magertdownload.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One download: the link (pikPakUrl), where it goes (savePath/fileName) and how far it got.
 * status: 0 waiting, 1 downloading, 2 finished, 3 paused, 4 failed.
 */
@Entity
public class DownloadTask {
    /**
     * A task stays STATUS_FINISH once saved so; start skips it, pauseTasks leaves it alone, and
     * the unfinished list excludes it.
     */
    public static final int STATUS_WAIT = 0, STATUS_DOWNLOADING = 1, STATUS_FINISH = 2, STATUS_PAUSE = 3, STATUS_ERROR = 4;

    @Id(autoincrement = true)
    private Long id;
    private String pikPakUrl;
    private String fileName;
    private String savePath;
    /**
     * 0 while the length is unknown; set to the byte count actually written when the download
     * finishes.
     */
    private long fileSize;
    private long downloadSize;
    private int status;
    /**
     * Creation time in milliseconds, used to list unfinished tasks newest first.
     */
    private long time;

    public DownloadTask(Long id, String pikPakUrl, String fileName, String savePath, long fileSize,
                        long downloadSize, int status, long time) {
        this.id = id;
        this.pikPakUrl = pikPakUrl;
        this.fileName = fileName;
        this.savePath = savePath;
        this.fileSize = fileSize;
        this.downloadSize = downloadSize;
        this.status = status;
        this.time = time;
    }

    public DownloadTask() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPikPakUrl() {
        return this.pikPakUrl;
    }

    public void setPikPakUrl(String pikPakUrl) {
        this.pikPakUrl = pikPakUrl;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSavePath() {
        return this.savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDownloadSize() {
        return this.downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** Lists and listeners hand on different instances of one row, so a task is its id. */
    @Override
    public boolean equals(Object o) {
        // Only tasks that already have an id can be equal, and then only by that id, never by the
        // other fields.
        return o instanceof DownloadTask && id != null && id.equals(((DownloadTask) o).id);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: every task with a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }
}
