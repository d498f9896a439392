/*
 * Fetches the hero list once when the screen is created, unless a VPN is connected. It shows a
 * loading dialog during the GET request. The response, a bare JSON array, is wrapped in an object
 * so the Json helpers can read it. It is then turned row by row into a fresh adapter, which is
 * attached to the RecyclerView only after every row is added. A tapped row's icon number becomes
 * the file name of the image URL opened in BrowserActivity.
 */
package com.garrodex.wkDownloader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.adapter.SgameinfoAdapter;
import com.garrodex.wkDownloader.model.ImagTextModel;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.JsonUtil.Json;
import com.garrodex.wkDownloader.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the hero list and shows each entry as an ImagTextModel built from `ename` and `cname`.
 * Tapping an entry opens an image page in BrowserActivity.
 */
public class SgameInfoActivity extends BaseActivity {

    private RecyclerView mRv;
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private SgameinfoAdapter mSgameinfoAdapter;
    private String[] skin_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgame_query);

        initView();
    }

    protected void initView() {

        ImmersionBar.with(this).statusBarDarkFont(!DarkThemeUtil.systemIsInDarkMode(this))
                .titleBar(R.id.toolbar).navigationBarColor(R.color.main_bg_color).init();
        mRv = findViewById(R.id.rv);
        // A large view cache keeps off-screen rows bound rather than recycled.
        mRv.setItemViewCacheSize(999);
        findViewById(R.id.fanhui).setOnClickListener(view -> finish());
        SGameQuery();

    }

    private void SGameQuery() {

        // With a VPN connected, no request or dialog is made and the list stays empty.
        if (Utils.isVPNConnected(this)) return;
        // The dialog is dismissed in both callbacks, so it closes on success and on failure alike.
        Utils.loadingDialog(this);
        OkHttpUtils.get()
                .url("https://pvp.qq.com/web201605/js/herolist.json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // On a network error only the dialog closes; no adapter is set, so nothing
                        // is listed.
                        Utils.dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Utils.dismissLoadingDialog();
                        try {

                            Log.d("response:", s);

                            // A new adapter is made per response and stays detached until the loop
                            // below has filled it.
                            mSgameinfoAdapter = new SgameinfoAdapter();

                            mSgameinfoAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    ImagTextModel hero = mSgameinfoAdapter.getItem(position);

                                    // The icon value goes through String.valueOf, parseDouble and
                                    // round, so 105 or 105.0 both yield the file name "105.jpg".
                                    startActivity(new Intent(SgameInfoActivity.this, BrowserActivity.class)
                                            .putExtra("网址", "https://game.gtimg.cn/images/yxzj/m/m201706/images/heropicdetail/"
                                                    + (int) Math.round(Double.parseDouble(String.valueOf(hero.getIcon()))) + ".jpg"));
                                }
                            });

                            // the hero list is a bare JSON array, so wrap it in an object
                            JSONObject jsonObject = Json.newJSONObject("{\"list\":" + s + "}");

                            JSONArray data = Json.getArray(jsonObject, "list");

                            int x = 0;
                            // The array length is read again on each pass; each element produces
                            // exactly one row.
                            while (x < Json.getArrayLength(data)) {

                                JSONObject hero = Json.getArrayObj(data, x);

                                int ename = Json.getInt(hero, "ename");
                                String cname = Json.getString(hero, "cname");

                                mSgameinfoAdapter.addData(new ImagTextModel(ename, cname));

                                x++;
                            }

                            // The adapter is attached only after every row is added.
                            mRv.setAdapter(mSgameinfoAdapter);

                        } catch (JsonSyntaxException | NullPointerException e) {
                            // These two exception types are the only ones caught. When one occurs,
                            // the adapter is never attached and the list stays empty.
                            e.printStackTrace();
                        }
                    }

                });

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returning false reports the menu item as not handled here.
        return false;
    }

}
