/*
 * Shows a two-column grid of wallpaper images read page by page from a remote JSON service, and
 * opens a download popup when an image is tapped. Each request asks for 30 items starting at the
 * offset held in ye: the first load starts at a random offset, pull-to-refresh resets it to 0 and
 * clears the list, and load-more advances it by 30. Each item's "wp" URL goes both into the
 * adapter and into baseList, keeping them in the same order so a click position selects the same
 * image in both. No request is sent while Utils.isVPNConnected reports true.
 */
package com.garrodex.wkDownloader.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonSyntaxException;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrodex.wkDownloader.R;
import com.ralverel.simple.activity.DownloadActivity;
import com.garrodex.wkDownloader.SearchWallpaper.ImageModel;
import com.garrodex.wkDownloader.SearchWallpaper.ImgTwoAdapter;
import com.garrodex.wkDownloader.searchImg.DataBase;
import com.garrodex.wkDownloader.searchImg.PopupDownload;
import com.garrodex.wkDownloader.searchImg.SettingBulid;
import com.garrodex.wkDownloader.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

public class BelleImgActivity extends BaseActivity {

    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    //分页skip值
    private int ye = 0;

    private TextView title;
    private ImageView ivDownload;
    private StaggeredGridLayoutManager layoutManager;
    private List<DataBase> mData;
    private ImgTwoAdapter mImgTwoAdapter;
    private LinearLayout coordinator;
    private SmartRefreshLayout srl;
    private RecyclerView recyclerView;
    private Random mRand;
    private boolean vertical = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate applies the theme and transitions first; the layout must be set before
        // titleBar can find the toolbar view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_belle_img);
        titleBar(findViewById(R.id.toolbar));
        initView();
    }

    protected void initView() {
        mRand = new Random();
        // nextInt(20) yields 0 to 19, so the first page starts at a skip of 1 to 20.
        ye = mRand.nextInt(20)+1;
        coordinator = findViewById(R.id.coordinator);
        srl = findViewById(R.id.srl);
        mImgTwoAdapter = new ImgTwoAdapter();
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(mImgTwoAdapter);
        title = findViewById(R.id.title);
        title.setText("美女图库");
        ivDownload = findViewById(R.id.ivDownload);
        // The download icon opens the download list screen, and ivFinish closes this one.
        ivDownload.setOnClickListener(view -> startActivity(new Intent(this, DownloadActivity.class)));
        findViewById(R.id.ivFinish).setOnClickListener(view -> finish());
        mImgTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The popup receives the whole baseList and the clicked position, and is destroyed
                // when it closes. Its onDismiss override restores the translucent status bar
                // through SettingBulid, using the clicked view's context, which is this activity.
                new XPopup.Builder(BelleImgActivity.this).isDestroyOnDismiss(true)
                        .hasShadowBg(false) // 去掉半透明背景
                        .asCustom(new PopupDownload(BelleImgActivity.this, baseList, position) {
                            //重写dismiss方法，自动处理状态栏反色问题
                            @Override
                            protected void onDismiss() {
                                super.onDismiss();
                                SettingBulid.setTranslucentStatus((Activity) view.getContext());
                            }
                        }).show();
            }
        });
        // The first page loads only without a VPN; the Utils loading dialog shown here is closed
        // on error, on a null response and before parsing.
        if (!Utils.isVPNConnected(this)) {
            Utils.loadingDialog(BelleImgActivity.this);
            OkHttpUtils
                    .get()
                    .url("http://service.picasso.adesk.com/v1/vertical/category/4e4d610cdf714d2966000000/vertical?limit=30&adult=false&skip=" + ye + "&order=hot")//竖图
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.dismissLoadingDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (response == null) {
                                Utils.dismissLoadingDialog();
                                return;
                            }
                            try {
                                // Closing the dialog before parsing means a parse failure still
                                // leaves it closed.
                                Utils.dismissLoadingDialog();

                                JSONObject jsonObject = JSONObject.parseObject(response);
                                // Expects an object "res" holding an array "vertical" whose
                                // elements carry a string "wp". A missing key surfaces as a
                                // NullPointerException or a fastjson exception and is caught
                                // below.
                                JSONArray array = jsonObject.getJSONObject("res").getJSONArray("vertical");

                                for (int i = 0; i < array.size(); i++) {
                                    JSONObject j = array.getJSONObject(i);
                                    String imgUrl = j.getString("wp");
                                    DataBase db = new DataBase();
                                    // All four DataBase fields are filled with the same image URL.
                                    db.url = imgUrl;
                                    db.title = imgUrl;
                                    db.info = imgUrl;
                                    db.imageSize = imgUrl;
                                    baseList.add(db);
                                    // On the first load, items are added to the adapter one at a
                                    // time as they are parsed.
                                    mImgTwoAdapter.addData(new ImageModel(imgUrl, "", imgUrl));
                                }

                            } catch (JsonSyntaxException | com.alibaba.fastjson.JSONException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }

                    });
        }

        // Refresh sets the skip back to 0 and empties both baseList and the adapter before
        // requesting, so the grid shows only the newest page. With a VPN connected it ends the
        // refresh as failed at once.
        srl.setOnRefreshListener(refreshLayout -> {
            if (!Utils.isVPNConnected(this)) {
                ye = 0;
                baseList.clear();
                // Clears the adapter's backing list directly, so notifyDataSetChanged is needed to
                // redraw the empty grid.
                mImgTwoAdapter.getData().clear();
                mImgTwoAdapter.notifyDataSetChanged();
                OkHttpUtils
                .get()
                .url("http://service.picasso.adesk.com/v1/vertical/category/4e4d610cdf714d2966000000/vertical?limit=30&adult=false&skip=" + ye + "&order=hot")//竖图
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                srl.finishRefresh(false);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // The refresh indicator is marked successful as soon as a response
                                // arrives, even if parsing fails later.
                                srl.finishRefresh(true);
                                if (response == null) {
                                    Utils.dismissLoadingDialog();
                                    return;
                                }
                                try {
                                    JSONObject jsonObject = JSONObject.parseObject(response);
                                    JSONArray array = jsonObject.getJSONObject("res").getJSONArray("vertical");
                                    ArrayList<ImageModel> listdata = new ArrayList<>();
                                    for (int i = 0; i < array.size(); i++) {
                                        JSONObject j = array.getJSONObject(i);
                                        String imgUrl = j.getString("wp");

                                        listdata.add(new ImageModel(imgUrl, "", imgUrl));
                                        DataBase db = new DataBase();
                                        db.url = imgUrl;
                                        db.title = imgUrl;
                                        db.info = imgUrl;
                                        db.imageSize = imgUrl;
                                        baseList.add(db);
                                    }

                                    // The whole page is appended in a single addData call after
                                    // the loop.
                                    mImgTwoAdapter.addData(listdata);
                                } catch (JsonSyntaxException | com.alibaba.fastjson.JSONException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

            } else {
                srl.finishRefresh(false);
            }
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            if (!Utils.isVPNConnected(this)) {
                // For example, a first load at skip 7 is followed by pages at 37, then 67; after a
                // refresh at 0 the next page starts at 30.
                ye = ye + 30;
                OkHttpUtils
                .get()
                .url("http://service.picasso.adesk.com/v1/vertical/category/4e4d610cdf714d2966000000/vertical?limit=30&adult=false&skip=" + ye + "&order=hot")//竖图
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                srl.finishLoadMore(false);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // Load-more is marked successful as soon as any response arrives;
                                // parse errors are only printed.
                                srl.finishLoadMore(true);
                                if (response == null) {
                                    Utils.dismissLoadingDialog();
                                    return;
                                }
                                try {
                                    JSONObject jsonObject = JSONObject.parseObject(response);
                                    JSONArray array = jsonObject.getJSONObject("res").getJSONArray("vertical");
                                    ArrayList<ImageModel> listdata = new ArrayList<>();
                                    for (int i = 0; i < array.size(); i++) {
                                        JSONObject j = array.getJSONObject(i);
                                        String imgUrl = j.getString("wp");
                                        listdata.add(new ImageModel(imgUrl, "", imgUrl));

                                        DataBase db = new DataBase();
                                        db.url = imgUrl;
                                        db.title = imgUrl;
                                        db.info = imgUrl;
                                        db.imageSize = imgUrl;
                                        baseList.add(db);
                                    }
                                    mImgTwoAdapter.addData(listdata);
                                } catch (JsonSyntaxException | com.alibaba.fastjson.JSONException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                srl.finishLoadMore(false);
            }
        });
    }

    /**
     * Passed to PopupDownload on each click; its entries are appended in the same order as the
     * adapter items.
     */
    List<DataBase> baseList = new ArrayList<>();

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Item ids 0 and 1 set vertical and call autoRefresh, which runs the refresh listener.
        // super then still handles the home item.
        if (item.getItemId() == 0) {
            vertical = false;
            srl.autoRefresh();
        }
        if (item.getItemId() == 1) {
            vertical = true;
            srl.autoRefresh();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Required by the Toolbar listener that the base class implements; every click is reported
        // as unhandled.
        return false;
    }

}
