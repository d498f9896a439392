/*
 * Loads the hero list once and filters it by type on screen. The top grid holds one cell per TYPES
 * entry, and a tap passes its position to showType. The reply fills two parallel lists, heroes and
 * heroTypes, which showType walks together to build the lower grid. Tapping a hero opens, in
 * BrowserActivity, a skin picture whose address is built from the hero's ename.
 */
package com.garrodex.wkDownloader.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.adapter.SgameinfoAdapter;
import com.garrodex.wkDownloader.model.ImagTextModel;
import com.garrodex.wkDownloader.utils.JsonUtil.Json;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import okhttp3.Call;

/**
 * 王者荣耀图集: rv lists the hero types, rv1 the heroes of the chosen one; a hero opens its skin picture.
 */
public class SgameActivity extends BaseActivity {

    /**
     * A cell's position is the filter value: 0 keeps every hero, and 1 to 6 keep heroes of that
     * hero_type.
     */
    private static final String[] TYPES = {"全部", "战士", "法师", "坦克", "刺客", "射手", "辅助"};

    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv1)
    RecyclerView rv1;

    /** Every hero with its hero_type (1..6 as in TYPES). */
    private final List<ImagTextModel> heroes = new ArrayList<>();
    /**
     * heroTypes.get(i) is the hero_type of heroes.get(i); both lists are filled together in
     * onResponse.
     */
    private final List<Integer> heroTypes = new ArrayList<>();
    private final SgameinfoAdapter heroAdapter = new SgameinfoAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgame);
        ButterKnife.bind(this);
        toolbar.setTitle("王者荣耀图集");

        SgameinfoAdapter typeAdapter = new SgameinfoAdapter();
        for (int i = 0; i < TYPES.length; i++) typeAdapter.addData(new ImagTextModel(i, TYPES[i]));
        typeAdapter.setOnItemClickListener((adapter, view, position) -> showType(position));
        // All seven type cells fit in one row.
        rv.setLayoutManager(new GridLayoutManager(this, TYPES.length));
        rv.setAdapter(typeAdapter);

        heroAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getIcon holds the hero's ename, stored at load; it fills both slots of the picture
            // address.
            int ename = heroAdapter.getItem(position).getIcon();
            BrowserActivity.openUrl(this, "https://game.gtimg.cn/images/yxzj/img201606/skin/hero-info/" + ename + "/" + ename + "-bigskin-1.jpg");
        });
        rv1.setLayoutManager(new GridLayoutManager(this, 4));
        rv1.setAdapter(heroAdapter);

        OkHttpUtils.get().url("https://pvp.qq.com/web201605/js/herolist.json").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast("加载失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply is a bare JSON array; wrapping it as the list field of an object lets
                // the Json helpers read it by name.
                JSONArray list = Json.getArray(Json.newJSONObject("{\"list\":" + response + "}"), "list");
                for (int i = 0; i < Json.getArrayLength(list); i++) {
                    JSONObject hero = Json.getArrayObj(list, i);
                    heroes.add(new ImagTextModel(Json.getInt(hero, "ename"), Json.getString(hero, "cname")));
                    heroTypes.add(Json.getInt(hero, "hero_type"));
                }
                // Shows every hero once loaded; until then, a type tap shows an empty grid.
                showType(0);
            }
        });
    }

    private void showType(int type) {
        List<ImagTextModel> shown = new ArrayList<>();
        for (int i = 0; i < heroes.size(); i++) {
            // type is an int, so the Integer from heroTypes is unboxed and compared by value: type
            // 2 keeps heroes whose hero_type is 2.
            if (type == 0 || heroTypes.get(i) == type) shown.add(heroes.get(i));
        }
        heroAdapter.setList(shown);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
