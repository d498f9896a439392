package com.garrodex.magertdownload.callback;

/**
 * Result of fetching a magnet's torrent; called on the main thread.
 */
public interface IAddMagnetTaskListener {
    void succeed(long taskId, String filePath);

    void failed(long taskId, int errCode);
}
