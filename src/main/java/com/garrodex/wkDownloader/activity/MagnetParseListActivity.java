/*
 * Reads a torrent file from the path in the intent, parses it with a small bencode reader, and
 * lists its files with sizes so the user can queue some of them. The reader records the byte span
 * of the top-level info value, and the SHA-1 of that span becomes the magnet's btih hash. paths
 * and the list rows are filled in the same order, so a checked row index selects the same index in
 * paths. The magnet set in onCreate keys the history record. Paired with each file path, it also
 * drives the check that skips files already queued.
 */
package com.garrodex.wkDownloader.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garrodex.magertdownload.dao.DownloadTaskDao;
import com.garrodex.magertdownload.dao.MagnetParseHistoryDao;
import com.garrodex.magertdownload.entity.MagnetParseHistory;
import com.garrodex.magertdownload.service.DownloadTaskManager;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.utils.TextUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The files of a torrent, to pick and download. Opening a torrent records it in the parse history
 * under its magnet, so the same magnet opens it again without a fetch.
 */
public class MagnetParseListActivity extends BaseActivity {
    private static final String EXTRA_PATH = "torrentPath";
    private final List<String> paths = new ArrayList<>();
    private String magnet;

    /**
     * Starting an activity from a context that is not an activity requires FLAG_ACTIVITY_NEW_TASK,
     * so the flag is added only in that case.
     */
    public static void openTorrentFile(Context context, String torrentPath) {
        Intent intent = new Intent(context, MagnetParseListActivity.class).putExtra(EXTRA_PATH, torrentPath);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magnet_parse_list);
        initToolbar("种子文件");
        String torrentPath = getIntent().getStringExtra(EXTRA_PATH);
        List<String> rows = new ArrayList<>();
        long total = 0;
        String name;
        // A missing path extra, an unreadable file or a torrent without the expected shape all
        // throw: an IOException, or a NullPointerException, ClassCastException or index error,
        // which are RuntimeExceptions. The catch below then shows the unreadable-file toast and
        // closes the screen.
        try {
            byte[] data = Files.readAllBytes(new File(torrentPath).toPath());
            Bencode bencode = new Bencode(data);
            Map<String, Object> info = (Map<String, Object>) ((Map<String, Object>) bencode.next()).get("info");
            // Hashes the raw bytes of the info value as they sit in the file, not a re-encoding,
            // which is how a BitTorrent info hash is defined; the 20 digest bytes give 40
            // uppercase hex digits.
            magnet = "magnet:?xt=urn:btih:" + sha1Hex(data, bencode.infoStart, bencode.infoEnd);
            name = string(info.get("name"));
            List<Object> files = (List<Object>) info.get("files");
            if (files == null) {
                paths.add(name);
                total = (Long) info.get("length");
                rows.add(name + "  " + TextUtil.covertSize(this, total));
            } else for (Object f : files) {
                StringBuilder path = new StringBuilder(name);
                // Each file's path parts are joined under the torrent name: name Album with path
                // [cd1, a.mp3] gives Album/cd1/a.mp3.
                for (Object part : (List<Object>) ((Map<String, Object>) f).get("path")) path.append('/').append(string(part));
                long length = (Long) ((Map<String, Object>) f).get("length");
                total += length;
                paths.add(path.toString());
                rows.add(path + "  " + TextUtil.covertSize(this, length));
            }
        } catch (IOException | RuntimeException e) {
            Toast2("种子文件无法读取");
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tvInfo)).setText(name + "\n" + TextUtil.covertSize(this, total));
        saveHistory(name, TextUtil.covertSize(this, total), torrentPath);

        ListView listView = findViewById(R.id.listView);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
        for (int i = 0; i < rows.size(); i++) listView.setItemChecked(i, true);
        findViewById(R.id.btnDownload).setOnClickListener(v -> {
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            DownloadTaskDao dao = App.getDaoSession().getDownloadTaskDao();
            int added = 0;
            for (int i = 0; i < paths.size(); i++) {
                if (!checked.get(i)) continue;
                // A file counts as queued when a task already has this magnet as PikPakUrl and
                // this path as FileName, so tapping download twice adds nothing new.
                boolean exists = dao.queryBuilder().where(DownloadTaskDao.Properties.PikPakUrl.eq(magnet),
                        DownloadTaskDao.Properties.FileName.eq(paths.get(i))).count() > 0;
                if (exists) continue;
                DownloadTaskManager.addXlOtherTask(magnet, AppConfig.THUNDER_DOWNLOAD_SAVE_PATH, paths.get(i));
                added++;
            }
            // With three checked files, one of them already queued, added is 2, the toast reports
            // two tasks and the screen closes; with added 0 the screen stays open.
            Toast2(added == 0 ? "请选择未下载的文件" : "已添加" + added + "个任务");
            if (added > 0) finish();
        });
    }

    /**
     * Keys the record by TextUtil.getMagnetHash of the magnet and reuses the first row with that
     * key. Opening the same torrent again therefore refreshes that row's name, size, path and time
     * instead of adding another row.
     */
    private void saveHistory(String name, String size, String torrentPath) {
        MagnetParseHistoryDao dao = App.getDaoSession().getMagnetParseHistoryDao();
        String key = TextUtil.getMagnetHash(magnet);
        List<MagnetParseHistory> list = dao.queryBuilder().where(MagnetParseHistoryDao.Properties.Url.eq(key)).list();
        MagnetParseHistory history = list.isEmpty() ? new MagnetParseHistory() : list.get(0);
        history.setUrl(key);
        history.setFileName(name);
        history.setFileSize(size);
        history.setTorrentFilePath(torrentPath);
        history.setTime(System.currentTimeMillis());
        dao.save(history);
    }

    private static String string(Object bytes) {
        return new String((byte[]) bytes, StandardCharsets.UTF_8);
    }

    private static String sha1Hex(byte[] data, int from, int to) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(data, from, to - from);
            StringBuilder hex = new StringBuilder();
            for (byte b : sha1.digest()) hex.append(String.format(Locale.ROOT, "%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this path is not expected to run; the
            // checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** Reads bencoded values: Long, byte[], List, Map; remembers where the top-level "info" value lies. */
    private static class Bencode {
        final byte[] data;
        /**
         * pos is the next byte to read. depth counts open lists and dictionaries, so entries of
         * the top-level dictionary are read at depth 1. infoStart and infoEnd bound the info
         * value, with the end exclusive.
         */
        int pos, depth, infoStart, infoEnd;

        Bencode(byte[] data) {
            this.data = data;
        }

        /**
         * Reads one value starting at pos and leaves pos just after it. For integers, i42e gives
         * 42 and moves pos past the e.
         */
        Object next() {
            char c = (char) data[pos];
            if (c == 'i') {
                int end = indexOf('e');
                long value = Long.parseLong(new String(data, pos + 1, end - pos - 1, StandardCharsets.US_ASCII));
                pos = end + 1;
                return value;
            }
            // One loop serves both containers; only the collection matching c is filled and
            // returned, and the loop runs until the closing e.
            if (c == 'l' || c == 'd') {
                pos++;
                depth++;
                List<Object> list = new ArrayList<>();
                Map<String, Object> map = new LinkedHashMap<>();
                while (data[pos] != 'e') {
                    if (c == 'l') {
                        list.add(next());
                        continue;
                    }
                    String key = string(next());
                    boolean info = depth == 1 && key.equals("info");
                    // Worked on d4:infoi7ee: the key ends at byte 7 and the value i7e spans 7 to
                    // 10, so infoStart 7 and infoEnd 10 cover exactly i7e.
                    if (info) infoStart = pos;
                    map.put(key, next());
                    if (info) infoEnd = pos;
                }
                pos++;
                depth--;
                return c == 'l' ? list : map;
            }
            // Any other first byte is read as a byte string: 4:spam gives length 4, copies the
            // four bytes after the colon and sets pos to 6.
            int colon = indexOf(':');
            int length = Integer.parseInt(new String(data, pos, colon - pos, StandardCharsets.US_ASCII));
            byte[] bytes = new byte[length];
            System.arraycopy(data, colon + 1, bytes, 0, length);
            pos = colon + 1 + length;
            return bytes;
        }

        /**
         * If the byte never appears, the scan runs past the array and throws, and onCreate's catch
         * handles it.
         */
        private int indexOf(char c) {
            int i = pos;
            while (data[i] != c) i++;
            return i;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
