/*
 * load reads the history table through the App's DAO session, sorted by time with the newest
 * first, into the adapter. It runs at start, on pull-to-refresh and after clearing. Each row shows
 * the file name, then the size and the link. A tap opens the torrent file if its saved path still
 * exists, and otherwise reopens the link.
 */
package com.garrodex.wkDownloader.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.magertdownload.dao.MagnetParseHistoryDao;
import com.garrodex.magertdownload.entity.MagnetParseHistory;
import com.garrodex.magertdownload.util.FileUtils;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.databinding.NewYearFragmentMagnetParseHistoryBinding;
import com.garrodex.wkDownloader.dialog.AddTaskDialog;
import com.lxj.xpopup.XPopup;

/**
 * The links parsed before, newest first. A tap reopens a saved torrent, or puts the link back into
 * the add-task dialog.
 */
public class MagnetParseHistoryActivity extends BaseActivity {
    private NewYearFragmentMagnetParseHistoryBinding binding;
    private final BaseQuickAdapter<MagnetParseHistory, BaseViewHolder> adapter =
            new BaseQuickAdapter<MagnetParseHistory, BaseViewHolder>(android.R.layout.simple_list_item_2) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, MagnetParseHistory item) {
                    holder.setText(android.R.id.text1, item.getFileName());
                    // Size and link share the second line, joined by two spaces.
                    holder.setText(android.R.id.text2, item.getFileSize() + "  " + item.getUrl());
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewYearFragmentMagnetParseHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle("解析历史");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            MagnetParseHistory history = adapter.getItem(position);
            // isExists is false for an empty or null path, so an entry without a torrent file
            // falls back to its link.
            if (FileUtils.isExists(history.getTorrentFilePath())) {
                MagnetParseListActivity.openTorrentFile(this, history.getTorrentFilePath());
            } else {
                // The link reaches the dialog through a static setter called before the dialog is
                // created.
                AddTaskDialog.setUrl(history.getUrl());
                new AddTaskDialog(this).showDialog();
            }
        });
        binding.swipe.setOnRefreshListener(this::load);
        binding.ivMore.setOnClickListener(v -> new XPopup.Builder(this).atView(v)
                .asAttachList(new String[]{"清空历史"}, null, (position, text) -> {
                    dao().deleteAll();
                    load();
                }, 0, 0).show());
        load();
    }

    private void load() {
        // The whole table is reloaded each time, with no paging.
        adapter.setList(dao().queryBuilder().orderDesc(MagnetParseHistoryDao.Properties.Time).list());
        // The empty-state picture shows only when no history is stored.
        binding.ivNoData.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // This also stops the spinner after the first load and after clearing, not only after a
        // pull.
        binding.swipe.setRefreshing(false);
    }

    private MagnetParseHistoryDao dao() {
        return App.getDaoSession().getMagnetParseHistoryDao();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // No menu items are handled here.
        return false;
    }
}
