/*
 * Fetches the video wallpaper category list once, when the screen is created, and shows it as a
 * list of cards. initActivity styles the system bars and toolbar and turns off load-more on the
 * refresh layout. Then, unless a VPN is connected, it shows a loading dialog and sends one GET
 * request. The array under res.category in the reply is parsed into maps and handed to
 * CategoryAdapter. Each card shows a name and cover, and a tap opens VideoWallpaperTwoActivity
 * with the category id.
 */
package com.ralverel.simple.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.base.BaseAdapter;
import com.ralverel.simple.databinding.ActivityVideoWallpaperTwoBinding;
import com.ralverel.simple.databinding.ItemWallpaperOneTool2Binding;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * The video wallpaper categories (ItemOnClick "动态壁纸下载"); a tap opens VideoWallpaperTwoActivity with the
 * category's "id". It shares the toolbar + list layout of VideoWallpaperTwoActivity.
 */
public class VideoWallpaperOneActivity extends BaseActivity<ActivityVideoWallpaperTwoBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Dark status-bar text and dark navigation icons are used whenever uiMode, compared as a
        // whole value, differs from 33.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        binding.toolbar.setTitle("动态壁纸下载");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The list comes from a single request with no paging, so load-more stays off.
        binding.srl.setEnableLoadMore(false);
        // With a VPN connected the screen stops here: no loading dialog, no request, and the list
        // stays empty.
        if (Utils.isVPNConnected(this)) return;
        Utils.LoadingDialog(context);
        OkHttpUtils.get().url("http://service.videowp.adesk.com/v1/aibizhi/category").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the dialog is closed and the list stays empty; nothing else
                // is shown to the user.
                Utils.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.dismissLoadingDialog();
                try {
                    // Expects a body of the form {res: {category: [...]}}. Bad JSON, a non-object
                    // body or a missing res throws a RuntimeException, which is caught below.
                    JsonElement category = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("res").get("category");
                    binding.rv.setAdapter(new CategoryAdapter(new Gson().fromJson(category, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType())));
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Single-view-type adapter over the parsed category maps; every row uses the same card
     * binding.
     */
    private class CategoryAdapter extends BaseAdapter<HashMap<String, Object>> {
        CategoryAdapter(ArrayList<HashMap<String, Object>> data) {
            super(data);
        }

        @Override
        public int getItemViewType(int index, HashMap<String, Object> bean) {
            return 0;
        }

        @Override
        public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
            return ItemWallpaperOneTool2Binding.class;
        }

        @Override
        public void onBindView(ViewBinding holder, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
            ItemWallpaperOneTool2Binding item = (ItemWallpaperOneTool2Binding) holder;
            // A missing "name" key shows as the text "null", because String.valueOf turns a null
            // value into that string.
            item.text.setText(String.valueOf(bean.get("name")));
            Glide.with(context).load(String.valueOf(bean.get("cover"))).into(item.image);
            // Gson parses JSON numbers inside Object-typed maps as Double, so a numeric id would
            // be sent as text such as "5.0".
            item.cardview1.setOnClickListener(v -> startActivity(new Intent(context, VideoWallpaperTwoActivity.class)
                    .putExtra("id", String.valueOf(bean.get("id")))));
        }
    }
}
