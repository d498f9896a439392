// Stand-in for the download sources: a plain file host (files.example, http/https) and the Xunlei engine's ed2k and BitTorrent networks (xl.engine.example).
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every file's bytes are computed from its name, so a download can be checked byte for byte with
 * {@link #content}. Byte ranges ("Range: bytes=N-") answer 206 with the rest of the file.
 */
public final class DownloadRoutes {
    static void register(StubServer s) {
        // files.example/<any path>?size=N[&latency=ms][&rate=bytes/s]: N bytes named by the path, after latency ms
        s.on("files.example", "/", req -> {
            Thread.sleep(req.qInt("latency", 0));
            return file(req, req.path, req.qInt("size", 0)).throttled(req.qInt("rate", 0));
        });
        // ed2k files by hash (the size is part of an ed2k link)
        s.on("xl.engine.example", "/ed2k/", req -> file(req, req.path.substring(6), req.qInt("size", 0)));
        s.on("xl.engine.example", "/torrent/", req -> {
            Torrent t = torrents().get(req.path.substring(9).replace(".torrent", "").toUpperCase(Locale.ROOT));
            return t == null ? StubServer.text(404, "text/plain", "unknown info-hash") : new StubServer.Reply(200, "application/x-bittorrent", t.file);
        });
        // /bt/<info-hash>/<name>/<path in torrent>
        s.on("xl.engine.example", "/bt/", req -> {
            String[] parts = req.path.split("/", 4);
            Torrent t = torrents().get(parts[2].toUpperCase(Locale.ROOT));
            Long size = t == null ? null : t.sizes.get(URLDecoder.decode(parts[3], StandardCharsets.UTF_8));
            return size == null ? StubServer.text(404, "text/plain", "no such file") : file(req, parts[3], size.intValue());
        });
    }

    /** The bytes a file of this name and size holds. */
    public static byte[] content(String name, int size) {
        byte[] out = new byte[size];
        int seed = name.hashCode();
        for (int i = 0; i < size; i++) out[i] = (byte) (seed + i * 31 + (i >> 8));
        return out;
    }

    private static StubServer.Reply file(StubServer.Req req, String name, int size) {
        return new StubServer.Reply(200, "application/octet-stream", content(URLDecoder.decode(name, StandardCharsets.UTF_8), size)).ranged(req);
    }

    /** A torrent of the data file: the .torrent bytes and each file's size by "name/path". */
    public static final class Torrent {
        public final String infoHash;
        final byte[] file;
        final Map<String, Long> sizes = new LinkedHashMap<>();

        Torrent(String line) throws Exception {
            String[] parts = line.split("\\|");
            String name = parts[0];
            int pieceLength = 16384;
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            List<Object> files = new ArrayList<>();
            for (String f : parts[1].split(",")) {
                String path = f.substring(0, f.lastIndexOf(':'));
                long size = Long.parseLong(f.substring(f.lastIndexOf(':') + 1));
                sizes.put(name + "/" + path, size);
                all.write(content(name + "/" + path, (int) size));
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("length", size);
                entry.put("path", List.of(path.split("/")));
                files.add(entry);
            }
            byte[] data = all.toByteArray();
            ByteArrayOutputStream pieces = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += pieceLength) {
                MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
                sha1.update(data, i, Math.min(pieceLength, data.length - i));
                pieces.write(sha1.digest());
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("files", files);
            info.put("name", name);
            info.put("piece length", (long) pieceLength);
            info.put("pieces", pieces.toByteArray());
            byte[] infoBytes = bencode(info);
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(infoBytes)) hex.append(String.format("%02X", b));
            infoHash = hex.toString();
            ByteArrayOutputStream torrent = new ByteArrayOutputStream();
            torrent.write("d4:info".getBytes(StandardCharsets.US_ASCII));
            torrent.write(infoBytes);
            torrent.write('e');
            file = torrent.toByteArray();
        }
    }

    /** The data file's torrents by info-hash. */
    public static Map<String, Torrent> torrents() throws Exception {
        Map<String, Torrent> out = new LinkedHashMap<>();
        for (String line : StubServer.data("torrents.txt").split("\n")) {
            if (line.isBlank()) continue;
            Torrent t = new Torrent(line.trim());
            out.put(t.infoHash, t);
        }
        return out;
    }

    /** Bencoding of Long, String, byte[], List and Map (keys already in order). */
    private static byte[] bencode(Object o) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (o instanceof Long) {
            out.write(("i" + o + "e").getBytes(StandardCharsets.US_ASCII));
        } else if (o instanceof String || o instanceof byte[]) {
            byte[] b = o instanceof String ? ((String) o).getBytes(StandardCharsets.UTF_8) : (byte[]) o;
            out.write((b.length + ":").getBytes(StandardCharsets.US_ASCII));
            out.write(b);
        } else if (o instanceof List) {
            out.write('l');
            for (Object item : (List<?>) o) out.write(bencode(item));
            out.write('e');
        } else {
            out.write('d');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                out.write(bencode(e.getKey()));
                out.write(bencode(e.getValue()));
            }
            out.write('e');
        }
        return out.toByteArray();
    }
}
