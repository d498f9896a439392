/*
 * Loads one category of video wallpapers, chosen by the intent's "id" extra, from a remote service
 * 30 entries at a time and shows them in a RecyclerView. The first page is fetched in
 * initActivity, and the adapter is built over listmap. Each load-more from the refresh layout
 * moves skipOffset on by 30 and appends the next page to that same list. Every response is
 * unwrapped in steps: from the top object to its "res" object, then to the "videowp" array.
 * Tapping an entry opens VideoWallpaperPlayerActivity, and a long press offers a download once
 * permission is held.
 */
package com.ralverel.simple.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.adapter.WallpaperTwo2Adapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityVideoWallpaperTwoBinding;
import com.ralverel.simple.utils.AriaDownloadHelper;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class VideoWallpaperTwoActivity extends BaseActivity<ActivityVideoWallpaperTwoBinding> {

    /**
     * Reused for each parse step: it first holds the whole response object and is then replaced by
     * that object's "res" value.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * All loaded entries, in order. The first load replaces it and builds the adapter over it, and
     * each load-more appends to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the entries of the latest load-more page, so its size gives the start and length
     * of the appended range.
     */
    private ArrayList<HashMap<String, Object>> nextPage = new ArrayList<>();
    /**
     * Skip value sent with each request, kept in steps of 30 to match limit=30. Pages start at 0,
     * then 30, 60 and so on.
     */
    private int skipOffset = 0;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Makes the status and navigation bars transparent and pads the toolbar below the status
        // bar. The dark font and icon choice depends on the current uiMode value.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        //设置rv缓存
        binding.rv.setItemViewCacheSize(9999);

        // Both the first load and load-more only run when no VPN is connected. Otherwise the list
        // stays empty, no request is sent and a load-more ends at once.
        if (!Utils.isVPNConnected(this)) {
            // The dialog is closed in both onError and onResponse, so it goes away however the
            // first request ends.
            Utils.LoadingDialog(context);
            OkHttpUtils.get().url("http://service.videowp.adesk.com/v1/aibizhi/category/" + getIntent().getStringExtra("id") + "?limit=30&skip=" + skipOffset + "&adult=false&first=0&order=new").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.dismissLoadingDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    Utils.dismissLoadingDialog();
                    try {
                        // Each step goes through toJson and back so that the nested value, which
                        // Gson returns as a generic object, becomes the declared HashMap or
                        // ArrayList type. For {"res":{"videowp":[...]}}, the three steps end at
                        // the videowp array.
                        map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get("videowp")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // The adapter is given listmap itself, the same list that later load-more
                        // pages are appended to.
                        WallpaperTwo2Adapter adapter = new WallpaperTwo2Adapter(listmap);
                        adapter.setOnItemClickListener((view, video, position) -> {
                            Intent intent = new Intent();
                            // The player gets the entry's "video" value as its url and its "name"
                            // value as its title. islive false marks it as a plain video.
                            intent.putExtra("url", String.valueOf(video.get("video")));
                            intent.putExtra("title", String.valueOf(video.get("name")));
                            intent.putExtra("islive", false);
                            intent.setClass(context, VideoWallpaperPlayerActivity.class);
                            startActivity(intent);
                        });
                        adapter.setOnLongItemClickListener((view, video, position) -> {
                            // Without permission the press only asks for it. After granting, the
                            // user must long-press again to get the download dialog.
                            if (!SimpleHelperBridge.checkPermission(context)) {
                                SimpleHelperBridge.getPermission(context);
                            } else {
                                String videoUrl = String.valueOf(video.get("video"));
                                String videoName = String.valueOf(video.get("name"));
                                // The download starts only from the confirm button. Cancel just
                                // closes the dialog.
                                new AlertDialog.Builder(context).setTitle("下载提示").setMessage("是否下载视频：" + videoName + "？").setPositiveButton("确认", (dialogInterface, i) -> AriaDownloadHelper.INSTANCE.downloadVideo(VideoWallpaperTwoActivity.this, videoUrl)).setNegativeButton("取消", null).show();
                            }
                        });
                        binding.rv.setAdapter(adapter);
                    } catch (JsonSyntaxException ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
        binding.srl.setOnLoadMoreListener(refreshlayout -> {
            if (!Utils.isVPNConnected(context)) {
                // The offset is raised before the URL is built, so the request asks for the next
                // page. From 0, the first load-more sends skip=30.
                skipOffset = skipOffset + 30;
                OkHttpUtils.get().url("http://service.videowp.adesk.com/v1/aibizhi/category/" + getIntent().getStringExtra("id") + "?limit=30&skip=" + skipOffset + "&adult=false&first=0&order=new").build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The page was not loaded, so the next load-more asks for it again.
                        skipOffset = skipOffset - 30;
                        binding.srl.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The load-more is ended as a success as soon as a response arrives, even
                        // if parsing then fails.
                        binding.srl.finishLoadMore(true);
                        try {
                            map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            nextPage = new Gson().fromJson(new Gson().toJson(map.get("videowp")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            // New entries go after the existing ones, so earlier positions keep
                            // their items.
                            listmap.addAll(nextPage);
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            // The range starts at the old size. With 30 rows and 30 new ones, the
                            // start is 30 and the count is 30. Nothing is notified if the first
                            // load never set an adapter.
                            if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyItemRangeChanged(listmap.size() - nextPage.size(), nextPage.size());
                        } catch (JsonSyntaxException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            } else {
                // With a VPN connected, the load-more ends as failed and skipOffset is left
                // unchanged.
                binding.srl.finishLoadMore(false);
            }
        });
    }
}
