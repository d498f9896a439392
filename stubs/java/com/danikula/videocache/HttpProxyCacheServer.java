// Stands in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache): each video is fetched once into the app's cache and played from there.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HttpProxyCacheServer {
    private final File dir;
    private final Set<String> fetching = ConcurrentHashMap.newKeySet();

    public HttpProxyCacheServer(Context context) {
        dir = new File(context.getCacheDir(), "video-cache");
    }

    /** The cached file's address once it is whole; until then the address itself, while a copy is fetched in the background. */
    public String getProxyUrl(String url) {
        File file = new File(dir, name(url));
        if (file.exists()) return Uri.fromFile(file).toString();
        if (fetching.add(url)) {
            new Thread(() -> {
                File part = new File(dir, file.getName() + ".download");
                try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(part)) {
                    in.transferTo(out);
                } catch (Exception e) {
                    part.delete();
                }
                part.renameTo(file);
                fetching.remove(url);
            }).start();
        }
        return url;
    }

    private String name(String url) {
        dir.mkdirs();
        try {
            return new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))).toString(16);
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode());
        }
    }
}
