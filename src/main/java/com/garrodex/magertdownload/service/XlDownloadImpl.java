/*
 * Opens the byte streams that downloads read. open serves ftp links through URLConnection and the
 * rest through one OkHttp client, asking for a Range when resuming and reporting which offset the
 * server honoured. sourceOf turns ed2k and magnet task links into engine URLs, and addMagnetTask
 * fetches a torrent on its own thread. Failed HTTP replies become HttpException, which carries the
 * status code.
 */
package com.garrodex.magertdownload.service;

import com.garrodex.magertdownload.callback.IAddMagnetTaskListener;
import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.magertdownload.util.MagnetUtils;
import com.xunlei.downloadlib.XLEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The Xunlei engine: http(s) and ftp links are read directly, ed2k files and magnet torrents come
 * through the engine's own network.
 */
public class XlDownloadImpl {
    /**
     * One client is shared so connections and threads are pooled across all transfers.
     */
    static final OkHttpClient client = new OkHttpClient();
    /**
     * Magnet ids start at 1 and count separately from DownloadTask row ids.
     */
    private static final AtomicLong magnetTaskId = new AtomicLong();

    /** Fetches the magnet's torrent to savePath/fileName; -1 if the link has no info-hash. */
    public static long addMagnetTask(String magnet, String savePath, String fileName, IAddMagnetTaskListener listener) {
        String hash = MagnetUtils.getRealMagnetHash(magnet);
        // Without a hash no thread is started and -1 is returned at once.
        if (hash.isEmpty()) return -1;
        long taskId = magnetTaskId.incrementAndGet();
        new Thread(() -> {
            File file = new File(savePath, fileName);
            // No holder is passed, so this fetch cannot be cancelled through a token.
            try (Source source = open(XLEngine.torrentUrl(hash), 0, null)) {
                file.getParentFile().mkdirs();
                try (InputStream in = source.in; FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                }
                DownloadTaskManager.onMain(() -> listener.succeed(taskId, file.getAbsolutePath()));
            } catch (IOException e) {
                // A partial torrent file is removed; the listener gets the HTTP status, or -1 for
                // any other I/O failure.
                file.delete();
                int code = e instanceof HttpException ? ((HttpException) e).code : -1;
                DownloadTaskManager.onMain(() -> listener.failed(taskId, code));
            }
        }).start();
        return taskId;
    }

    public static String getFileName(long taskId) {
        DownloadTask task = DownloadTaskManager.dao().load(taskId);
        // An unknown id gives an empty name rather than null.
        return task == null ? "" : task.getFileName();
    }

    public static long getFileSize(int taskId) {
        DownloadTask task = DownloadTaskManager.dao().load((long) taskId);
        return task == null ? 0 : task.getFileSize();
    }

    /** Where a task's bytes come from: ed2k files and a torrent's files through the engine's network. */
    static String sourceOf(DownloadTask task) {
        String link = task.getPikPakUrl();
        if (link.startsWith("ed2k://")) return XLEngine.ed2kUrl(link.split("\\|")[4], link.split("\\|")[3]);
        // The engine URL is built from the magnet's hash and the task's own file name.
        if (link.startsWith("magnet:?")) return XLEngine.btFileUrl(MagnetUtils.getRealMagnetHash(link), task.getFileName());
        return link;
    }

    /**
     * Opens a link from byte offset on (from 0 where the source cannot resume); the request goes
     * into holder so it can be cancelled.
     */
    static Source open(String link, long offset, Call[] holder) throws IOException {
        if (link.startsWith("ftp://")) {
            URLConnection connection = new URL(link).openConnection();
            // The ftp path sends no Range, so it always starts at offset 0; there is no response
            // for close to release and nothing is put in the holder.
            return new Source(connection.getInputStream(), 0, connection.getContentLengthLong(), null);
        }
        Request.Builder request = new Request.Builder().url(link);
        // Resuming from 1000 bytes sends "bytes=1000-".
        if (offset > 0) request.header("Range", "bytes=" + offset + "-");
        Call call = client.newCall(request.build());
        // The call is stored before execute so stop can cancel it while it is still connecting.
        if (holder != null) holder[0] = call;
        Response response = call.execute();
        // Any non-2xx reply is closed and turned into an exception, e.g. 404 becomes HttpException
        // with code 404.
        if (!response.isSuccessful()) {
            response.close();
            throw new HttpException(response.code());
        }
        ResponseBody body = response.body();
        // Only a 206 reply keeps the offset; a 200 carries the whole file. contentLength is -1
        // when unknown and, for a 206, counts only the remaining bytes.
        return new Source(body.byteStream(), response.code() == 206 ? offset : 0, body.contentLength(), response);
    }

    /**
     * Pairs the stream with the response it came from; close releases that response, while the
     * stream itself is closed by its reader.
     */
    static class Source implements AutoCloseable {
        final InputStream in;
        final long offset, length;
        private final Response response;

        Source(InputStream in, long offset, long length, Response response) {
            this.in = in;
            this.offset = offset;
            this.length = length;
            this.response = response;
        }

        @Override
        public void close() {
            if (response != null) response.close();
        }
    }

    static class HttpException extends IOException {
        /**
         * The HTTP status of the failed reply, passed on to the magnet listener.
         */
        final int code;

        HttpException(int code) {
            super("HTTP " + code);
            this.code = code;
        }
    }
}
