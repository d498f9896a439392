// Stands in for the Xunlei download engine (com.xunlei.downloadlib), whose ed2k/BitTorrent networks can't be had here: it names where the server stand-in serves a torrent, an ed2k file and a torrent's file.
package com.xunlei.downloadlib;

import android.net.Uri;

public class XLEngine {
    static final String NETWORK = "http://xl.engine.example";

    /** The .torrent of an info-hash (40 hex digits). */
    public static String torrentUrl(String infoHash) {
        return NETWORK + "/torrent/" + infoHash + ".torrent";
    }

    /** The file of an ed2k hash and size. */
    public static String ed2kUrl(String ed2kHash, String size) {
        return NETWORK + "/ed2k/" + ed2kHash + "?size=" + size;
    }

    /** One file (its path inside the torrent) of an info-hash's torrent. */
    public static String btFileUrl(String infoHash, String path) {
        return NETWORK + "/bt/" + infoHash + "/" + Uri.encode(path, "/");
    }
}
