/*
 * A greenDAO entity for one parsed-link history entry, with a key, the link, a display name, a
 * text size, a torrent path and a timestamp. MagnetParseHistoryDao reads and writes it through the
 * plain getters and setters.
 */
package com.garrodex.magertdownload.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A parsed link: magnets are kept by their hash with the fetched torrent, other links by the link
 * itself with an empty torrent path.
 */
@Entity
public class MagnetParseHistory {
    @Id(autoincrement = true)
    private Long id;
    private String url;
    private String fileName;
    /**
     * Kept as text, so it is shown as stored without arithmetic.
     */
    private String fileSize;
    private String torrentFilePath;
    /**
     * A millisecond timestamp, the entity's only non-null column besides the key.
     */
    private long time;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getTorrentFilePath() {
        return this.torrentFilePath;
    }

    public void setTorrentFilePath(String torrentFilePath) {
        this.torrentFilePath = torrentFilePath;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
