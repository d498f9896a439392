/*
 * Shows a two-column grid of image URLs passed in by Intent and queues a JPEG download for any
 * image whose download action is chosen. startSelf packs the title and URL array into the Intent.
 * onCreate reads them back with defaults, drops null or empty URLs and hands the rest to
 * ImagesAdapter, whose callbacks both lead to performDownload. A Toast and a Snackbar linking to
 * DownloadActivity confirm each request.
 */
package com.garrodex.wkDownloader.VideoParsing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.garrodex.wkDownloader.R;
import com.ralverel.simple.activity.DownloadActivity;
import com.ralverel.simple.utils.SystemDownloadTool;
import com.garrodex.wkDownloader.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片集页面
 */
public class ImagesActivity extends BaseActivity {

    private static final String INTENT_KEY_IN_TITLE = "title";
    private static final String INTENT_KEY_IN_IMAGES = "images";
    
    private RecyclerView recyclerView;
    private ImagesAdapter adapter;
    private String[] images;
    private String title;

    /**
     * 启动图片集页面
     */
    public static void startSelf(Context context, String title, String[] images) {
        Intent intent = new Intent(context, ImagesActivity.class);
        intent.putExtra(INTENT_KEY_IN_TITLE, title);
        intent.putExtra(INTENT_KEY_IN_IMAGES, images);
        if (!(context instanceof Activity)) {
            // Starting an Activity from a non-Activity Context, such as an Application or Service,
            // needs FLAG_ACTIVITY_NEW_TASK or the platform throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        // initIntent must run before initView, which reads title and images.
        initIntent();
        initView();
    }

    /**
     * 初始化Intent数据
     */
    private void initIntent() {
        if (getIntent() != null) {
            title = getIntent().getStringExtra(INTENT_KEY_IN_TITLE);
            images = getIntent().getStringArrayExtra(INTENT_KEY_IN_IMAGES);
            
            // A missing title falls back to the default caption, and a missing array becomes an
            // empty one, which yields an empty grid.
            if (title == null) {
                title = "图片集";
            }
            
            if (images == null) {
                images = new String[0];
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.main_bg_color).navigationBarColor(R.color.main_bg_color).autoDarkModeEnable(true).init();
        
        // 初始化工具栏
        initToolbar(title != null ? title : "图片集");
        
        // 初始化RecyclerView
        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        
        // 创建适配器
        List<String> imageList = new ArrayList<>();
        if (images != null) {
            for (String image : images) {
                // Null and empty entries are dropped, so adapter positions count only usable URLs.
                // For example, {a, null, "", b} gives two cells, with a at 0 and b at 1.
                if (image != null && !image.isEmpty()) {
                    imageList.add(image);
                }
            }
        }
        
        adapter = new ImagesAdapter(this, imageList);
        
        // 设置点击监听
        adapter.setOnItemClickListener(new ImagesAdapter.OnItemClickListener() {
            @Override
            public void onImageClick(int position, String imageUrl) {
                // Both callbacks take the same download path.
                downloadImage(imageUrl);
            }

            @Override
            public void onDownloadClick(int position, String imageUrl) {
                downloadImage(imageUrl);
            }
        });
        
        recyclerView.setAdapter(adapter);
    }

    /**
     * 下载图片
     */
    private void downloadImage(String imageUrl) {
        // 使用 Aria 下载
        performDownload(imageUrl);
    }

    /**
     * 执行下载操作
     */
    private void performDownload(String imageUrl) {
        try {
            // 保存到 外部存储目录/应用名/图片/，下载完成后再刷新相册
            SystemDownloadTool.downloadJpgPic(this, imageUrl, null);

            Toast.makeText(this, "已添加到下载列表", Toast.LENGTH_SHORT).show();
            
            // 显示Snackbar并提供查看按钮
            Snackbar.make(recyclerView, "已添加到下载列表", Snackbar.LENGTH_LONG)
                    .setAction("前往", v -> {
                        // The Snackbar action opens the download list screen.
                        startActivity(new Intent(this, DownloadActivity.class));
                    })
                    .show();
                    
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "下载失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 菜单项点击，不做处理
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves menu clicks unconsumed.
        return false;
    }
}
