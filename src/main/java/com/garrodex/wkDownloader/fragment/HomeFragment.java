/*
 * Builds the home tab: it inflates one layout, wires its buttons, fills several lists with entries
 * written into the code, and makes two network requests. onCreateView inflates into root and calls
 * initView, then initViolation. initView fills the two-column home grid at once and schedules the
 * other five list sections on the main thread, while initViolation stores two keyword arrays in
 * static AppConfig fields for other code to read. Every init method finds its views through root,
 * so none can run before onCreateView assigns it. getInWord loads a one-line quote into mInWord,
 * and mPopupView lets the host ask whether the drawer popup is open.
 */
package com.garrodex.wkDownloader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BeautifulVideoActivity;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.activity.LookBelleActivity;
import com.garrodex.wkDownloader.adapter.GameImageTextAdapter;
import com.garrodex.wkDownloader.adapter.GameImageTextAdapter2;
import com.garrodex.wkDownloader.adapter.HomeListAdapter;
import com.garrodex.wkDownloader.click.ItemOnClick;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.dialog.AddTaskDialog;
import com.garrodex.wkDownloader.dialog.HomeDrawerPopupView;
import com.garrodex.wkDownloader.dialog.MyDialog;
import com.garrodex.wkDownloader.dialog.NoticeDialog;
import com.garrodex.wkDownloader.dialog.PuTianXiePopup;
import com.garrodex.wkDownloader.model.GameImagTextModel;
import com.garrodex.wkDownloader.model.HomeListModelV2;
import com.garrodex.wkDownloader.searchHead.SearchHeadActivity;
import com.garrodex.wkDownloader.utils.JsonUtil.Json;
import com.garrodex.wkDownloader.utils.OkHttpUtil;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.widget.ClearIconEditText;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Home tab fragment. Its fields are filled by onCreateView and by the click handlers that initView
 * installs, and are read by the public query and refresh methods below.
 */
public class HomeFragment extends BaseFragment {

    /**
     * TextView that shows the quote. initView assigns it before its first getInWord call, because
     * the request callback writes into it.
     */
    private TextView mInWord;
    //首页抽屉弹窗
    private HomeDrawerPopupView mPopupView;
    /**
     * Inflated layout held for later lookups. The delayed runnable in initView reads it about
     * three seconds after onCreateView returns.
     */
    private View root;

    /**
     * Creates the fragment with an empty argument Bundle. Nothing from param1 or param2 is put
     * into it.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The status bar takes the home background colour before the layout is inflated.
        // onHiddenChanged sets the same colour again each time the fragment is shown after being
        // hidden.
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.main_bg_home_color));
        root = inflater.inflate(R.layout.fragment_resource_home, container, false);

        // Must come after the inflate, because initView and the section builders call
        // root.findViewById.
        initView();

        // Does not touch any view. It only refreshes the static keyword lists each time a view is
        // created.
        initViolation();

        return root;
    }

//    拉取违反禁止的配置
    private void initViolation(){
        // Fetches the keyword lexicon. The callback ignores the response code and parses whatever
        // body it receives with the Json helper methods.
        new OkHttpUtil().get("http://api.app.example/lexicon/", new OkHttpUtil.CallBack() {
            @Override
            public void onCallBack(String data, int code) {
                JSONObject json = Json.newJSONObject(data);

                // Expects a body shaped like
                // {"data":{"magnet":{"list":[...]},"no18":{"list":[...]}}}. Each list array is
                // written to its own static AppConfig field and replaces any earlier value.
                JSONObject jsonData = Json.getObj(json, "data");
                JSONObject jsonSearch = Json.getObj(jsonData, "magnet");

                JSONObject jsonSex = Json.getObj(jsonData, "no18");

                //侵权关键词
                AppConfig.侵权违禁 = Json.getArray(jsonSearch, "list");
                //色情关键词
                AppConfig.色情违禁 = Json.getArray(jsonSex, "list");

            }
        });
    }

    /**
     * Wires every fixed control in the home layout, restores the saved goal text, starts the first
     * quote request and fills the notice marquee. The home grid is built first and synchronously.
     * The other sections follow later through the Handler.
     */
    public void initView() {

        //延迟初始化其余模块
        initHomeFunction();
        // A Handler bound to the main Looper makes the delayed runnable run on the UI thread,
        // where views may be changed.
        Handler handler = new Handler(Looper.getMainLooper());
        // The remaining five sections are filled 3000 ms later on the main looper, so only the
        // home grid is populated when the view first appears. Each section looks up its views
        // through root, and none is built once the fragment has left its activity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                initCharacteristicFunction();
                initMiniGames();
                initLookBeauty();
                initHappyEntertainment();
                initAiFunction();
            }
        }, 3000);

        // Assigned before getInWord is called further down, so the quote callback always has a
        // target view.
        mInWord = root.findViewById(R.id.inWord);

        //获取磁力提示
        root.findViewById(R.id.getMagnet).setOnClickListener(v -> {
                    // The dialog passes the index of the pressed button to OnClick, and only index
                    // 0 acts. It opens the installed app if a launch intent exists and otherwise
                    // opens a download page in the browser.
                    MyDialog.showDialog("为了软件能够长期运营下去，我们决定暂时下线该功能，非常抱歉! \n如需使用类似软件推荐下载，《磁力搜索器》", requireActivity(), new MyDialog.OnClickCallBack() {
                        @Override
                        public void OnClick(int position) {
                            if (position == 0) {
                                // getLaunchIntentForPackage returns null when the package is not
                                // installed or has no launcher activity. That null case takes the
                                // browser branch.
                                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.superso.magnetic");
                                if (intent != null) {
                                    requireActivity().startActivity(intent);
                                } else {
                                    Utils.openUrl(requireActivity(), "https://bgg.lanzout.com/b0w868v9a");
                                }
                            }
                        }
                    });
                }
        );

        //磁力解析
        root.findViewById(R.id.magnetAnalyze).setOnClickListener(v -> {
                    // A new dialog is built on each click, so no state from an earlier task dialog
                    // carries over.
                    AddTaskDialog taskDialog = new AddTaskDialog(requireActivity());
                    taskDialog.showDialog();
                }

        );

        //短视频
        root.findViewById(R.id.getFilm).setOnClickListener(v -> {
                    // Hands the label and the clicked view to the shared ItemOnClick.item entry
                    // point. The list sections below use the same call with each item's name.
                    ItemOnClick.item(requireActivity(), "短视频解析", v);
                }
        );

        //音乐
        root.findViewById(R.id.getMusic).setOnClickListener(v -> {
                    ItemOnClick.item(requireActivity(), "找音乐", v);
                }
        );

        root.findViewById(R.id.getHead).setOnClickListener(v -> {
                    // Opens the avatar search screen directly instead of routing through
                    // ItemOnClick.
                    startActivity(new Intent(getActivity(), SearchHeadActivity.class));
                }
        );

        //刷新
        ImageView refresh = root.findViewById(R.id.refresh);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the old quote before the new request. If the response body is empty,
                // getInWord returns early and the field stays blank instead of showing stale text.
                mInWord.setText("");
                getInWord();
            }
        });

        //复制
        ImageView copy = root.findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever mInWord currently holds. Right after a refresh, before the reply
                // arrives, that is the empty string.
                Utils.CopyDialog(getContext(), "一句话", mInWord.getText().toString());
            }
        });

        //小游戏more
        ImageView gameMore = root.findViewById(R.id.gameMore);
        gameMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the base mini-game address. initMiniGames appends "play?id=…" to this same
                // base for each game tile.
                BrowserActivity.openUrl(getContext(), AppConfig.小游戏_url);
            }
        });

        //抽屉弹窗
        ImageButton module = root.findViewById(R.id.module);
        module.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new popup and overwrites mPopupView, so
                // HomeDrawerPopupViewIsShow reports on the most recent one only.
                mPopupView = new HomeDrawerPopupView(requireActivity());
                mPopupView.showDialog();
            }
        });

        //通知
        ImageButton notification = root.findViewById(R.id.notification);
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notification popup is not kept in a field, so nothing else in the class can
                // query or dismiss it.
                PuTianXiePopup popup = new PuTianXiePopup(getContext());
                popup.showDialog();
            }
        });

        ClearIconEditText goalEdit = root.findViewById(R.id.goalEdit);

        TextView ok = root.findViewById(R.id.ok);
        // Saves the goal text under the "smallTarget" key, the same key that the setText call
        // below reads. The keyboard is hidden using the button view's window token.
        ok.setOnClickListener(v -> {
            Toast("保存成功");
            Utils.hideKeyboard(v);
            SettingUtils.putStringSetting("smallTarget", goalEdit.getText().toString());
        });

        // Until the user first saves, the three-line default is shown. Calling setText here does
        // not save anything, because saving happens only in the ok listener.
        goalEdit.setText(SettingUtils.getStringSetting("smallTarget", "1、今年减肥十斤\n2、暴富暴富\n3、学习进步"));

        // First quote request. Later requests come only from the refresh button.
        getInWord();

        TextView textView = root.findViewById(R.id.marqueeText);
        // A TextView set to marquee ellipsizing scrolls only while it is selected or focused, so
        // selecting it starts the scrolling without taking focus.
        textView.setSelected(true);
        // Shows the stored "updateNotice" setting and falls back to AppConfig.updateNotice when
        // nothing is stored.
        textView.setText(SettingUtils.getStringSetting("updateNotice", AppConfig.updateNotice));

        root.findViewById(R.id.updateNotice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new notice dialog is built on each tap.
                NoticeDialog noticeDialog = new NoticeDialog(getActivity());
                noticeDialog.showDialog();
            }
        });
    }

    /**
     * Fills the beauty list from the bundled asset bellData.json. It takes the title and url of
     * the first four entries under data.list and pairs each with a fixed image address. Tapping an
     * item starts the video screen with that item's url, and the see-more button opens the full
     * list screen.
     */
    private void initLookBeauty(){
        //美女
        RecyclerView recyclerView = root.findViewById(R.id.belleRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        GameImageTextAdapter gameImageTextAdapter = new GameImageTextAdapter();
        gameImageTextAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The activity start runs on a new worker thread. It uses the clicked item's url,
                // looked up by position in the adapter.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BeautifulVideoActivity.Companion.startActivity(getActivity(), gameImageTextAdapter.getItem(position).getUrl());
                    }
                }).start();
            }
        });

        // An IOException from opening or reading the asset is rethrown as a RuntimeException
        // rather than handled here.
        try {
            JSONArray list = null;
            //从assets文件夹下的bellData.json文件读取信息
            InputStream inputStream = requireContext().getAssets().open("bellData.json");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // readLine drops line breaks, so the lines are joined with no separators. This leaves
            // the JSON valid, because line breaks outside strings are only whitespace.
            while ((line = bufferedReader.readLine()) != null){
                stringBuilder.append(line);
            }
            bufferedReader.close();
            String data = stringBuilder.toString();
            // With an empty asset the method returns here. The list then never gets its adapter,
            // and the see-more listener is never installed.
            if (data.isEmpty()) {return;}
            JSONObject json = Json.newJSONObject(data);
            JSONObject obj = Json.getObj(json, "data");
            list = Json.getArray(obj, "list");

            //for循环处理数据，添加到适配器里
            int AdapterLength = 4;

            // 硬编码图片 URL
            String[] imageUrls = {
                    "https://img.alicdn.com/imgextra/i3/1842647184/O1CN016I0aHT22wKRZlazML_!!1842647184.png",
                    "https://img.alicdn.com/imgextra/i2/1842647184/O1CN01OBmzl522wKRZlYdo4_!!1842647184.png",
                    "https://img.alicdn.com/imgextra/i1/1842647184/O1CN01ozoyZH22wKRVScChh_!!1842647184.png",

                    "https://img.alicdn.com/imgextra/i3/1842647184/O1CN01cnsRX722wKRbSZBb9_!!1842647184.png",
            };
            // The loop count is fixed at 4, matching the four entries in imageUrls. Index i picks
            // both the JSON entry and the image, so i = 2 pairs the third entry's title and url
            // with the third image.
            for (int i = 0; i < AdapterLength; i++) {
                JSONObject jsonObject = Json.getArrayObj(list, i);
                String name = Json.getString(jsonObject, "title");
                String url = Json.getString(jsonObject, "url");
                Json.getString(jsonObject, "image");

                // The shown image comes from imageUrls, not from the JSON. The name and url come
                // from the asset entry.
                gameImageTextAdapter.addData(new GameImagTextModel(imageUrls[i], name, url));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // The adapter is attached only after all four items are added, so the list appears
        // complete.
        recyclerView.setAdapter(gameImageTextAdapter);

        //更多
        root.findViewById(R.id.see_more).setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), LookBelleActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Seven fixed AI tool entries are shown in a vertical list. A tap passes the entry's name to
     * ItemOnClick.item, so each label must match the name that handler dispatches on.
     */
    private void initAiFunction(){
        //ai
        RecyclerView AiRecyclerView = root.findViewById(R.id.AiRecyclerView);
        LinearLayoutManager aiManager = new LinearLayoutManager(getActivity());
        AiRecyclerView.setLayoutManager(aiManager);
        GameImageTextAdapter gameImageTextAdapter2 = new GameImageTextAdapter();
        gameImageTextAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ItemOnClick.item(getContext(), gameImageTextAdapter2.getItem(position).getName(), view);
            }
        });
        // The two-argument model constructor takes only an image and a name, with no url. Clicks
        // here depend on the name alone.
        gameImageTextAdapter2.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i3/1842647184/O1CN01acII2U22wKRVbHc4P_!!1842647184.png", "智能体"));

        gameImageTextAdapter2.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i3/1842647184/O1CN01op173w22wKRVSdwpU_!!1842647184.png", "生成PPT"));

        gameImageTextAdapter2.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i4/1842647184/O1CN01y9dBBH22wKRapmUMY_!!1842647184.png", "生成脑图"));

        gameImageTextAdapter2.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i4/1842647184/O1CN01esmzc022wKRaaLrnR_!!1842647184.png", "AI抠图"));

        gameImageTextAdapter2.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01L4ttgb22wKRVSfQGu_!!1842647184.png", "AI智能抠图2.0"));

        gameImageTextAdapter2.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i3/1842647184/O1CN01sq7sSd22wKRbw3HO7_!!1842647184.png", "擦除水印"));

        gameImageTextAdapter2.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01iAWMTQ22wKRbicevd_!!1842647184.png", "图像无损放大"));

        AiRecyclerView.setAdapter(gameImageTextAdapter2);
    }

    /**
     * Six fixed entertainment entries use the same pattern as the AI section: vertical list, image
     * and name, and a tap that dispatches by name through ItemOnClick.item.
     */
    private void initHappyEntertainment(){
        //欢乐娱乐
        RecyclerView RecyclerView3 = root.findViewById(R.id.RecyclerView3);
        LinearLayoutManager HappyManager = new LinearLayoutManager(getActivity());
        RecyclerView3.setLayoutManager(HappyManager);
        GameImageTextAdapter gameImageTextAdapter3 = new GameImageTextAdapter();
        gameImageTextAdapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ItemOnClick.item(getContext(), gameImageTextAdapter3.getItem(position).getName(), view);
            }
        });
        gameImageTextAdapter3.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i3/1842647184/O1CN01UPdfTe22wKRaoWT93_!!1842647184.png", "舔狗日记"));

        gameImageTextAdapter3.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i3/1842647184/O1CN01WFYNbf22wKRbDmnMj_!!1842647184.png", "随机笑话①"));

        gameImageTextAdapter3.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i3/1842647184/O1CN012w0erc22wKRaUkOAl_!!1842647184.png", "我在人间凑数的日子"));

        gameImageTextAdapter3.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01OISrSe22wKRa6T0ur_!!1842647184.png", "神回复"));

        gameImageTextAdapter3.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i3/1842647184/O1CN01nRUk7n22wKRbnCSHs_!!1842647184.png", "疯狂星期四"));

        gameImageTextAdapter3.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i1/1842647184/O1CN01LRevp122wKRbbJy57_!!1842647184.png", "脑筋急转弯"));

        RecyclerView3.setAdapter(gameImageTextAdapter3);
    }

    /**
     * Six games are shown in a two-column grid using the second adapter type. Unlike the other
     * sections, a click is handled by position, not by name.
     */
    private void initMiniGames(){
        //小游戏
        RecyclerView gameRecyclerView = root.findViewById(R.id.gameRecyclerView);
        // GridLayoutManager extends LinearLayoutManager, so the wider declared type still accepts
        // the two-column grid.
        LinearLayoutManager GameManager = new GridLayoutManager(getActivity(), 2);
        gameRecyclerView.setLayoutManager(GameManager);
        GameImageTextAdapter2 gameImageTextAdapter = new GameImageTextAdapter2();
        gameImageTextAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Each position maps to one id appended to the mini-game base address. For
                // example, position 2 opens base + "play?id=4511". Positions above 5 match no case
                // and do nothing, so the switch and the addData order below must stay in step.
                switch (position) {
                    case 0:
                        BrowserActivity.openUrl(getContext(), AppConfig.小游戏_url + "play?id=4137");
                        break;
                    case 1:
                        BrowserActivity.openUrl(getContext(), AppConfig.小游戏_url + "play?id=3501");
                        break;
                    case 2:
                        BrowserActivity.openUrl(getContext(), AppConfig.小游戏_url + "play?id=4511");
                        break;
                    case 3:
                        BrowserActivity.openUrl(getContext(), AppConfig.小游戏_url + "play?id=4141");
                        break;
                    case 4:
                        BrowserActivity.openUrl(getContext(), AppConfig.小游戏_url + "play?id=4275");
                        break;
                    case 5:
                        BrowserActivity.openUrl(getContext(), AppConfig.小游戏_url + "play?id=3175");
                        break;
                }
            }
        });

        // The order of addition sets each tile's position and therefore its game id. Tiles 0 and 3
        // share a label but open ids 4137 and 4141.
        gameImageTextAdapter.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i1/1842647184/O1CN01e9esAt22wKRVSfclC_!!1842647184.png", "魂斗罗"));

        gameImageTextAdapter.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01hAEkbC22wKRaoXsTs_!!1842647184.png", "超级马里奥"));

        gameImageTextAdapter.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN0134Hiz522wKRb55uLo_!!1842647184.png", "雪人兄弟"));

        gameImageTextAdapter.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i4/1842647184/O1CN01NcKQ2m22wKRb9p98j_!!1842647184.png", "魂斗罗"));

        gameImageTextAdapter.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i1/1842647184/O1CN01M7wkhm22wKRaaLCFM_!!1842647184.png", "坦克大战"));

        gameImageTextAdapter.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01LjEpge22wKRZlXhar_!!1842647184.png", "冒险岛"));

        gameRecyclerView.setAdapter(gameImageTextAdapter);
    }

    /**
     * Ten fixed feature entries are shown in a vertical list. A tap dispatches by the entry's name
     * through ItemOnClick.item.
     */
    private void initCharacteristicFunction(){
                //特色功能
        RecyclerView funRecyclerView = root.findViewById(R.id.funRecyclerView);
        LinearLayoutManager CharacteristicManager = new LinearLayoutManager(getActivity());
        funRecyclerView.setLayoutManager(CharacteristicManager);
        GameImageTextAdapter gameImageTextAdapter = new GameImageTextAdapter();
        gameImageTextAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ItemOnClick.item(getContext(), gameImageTextAdapter.getItem(position).getName(), view);
            }
        });

        gameImageTextAdapter.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01C4Xnwp22wKRZlWpVi_!!1842647184.png", "王者战力查询"));

        gameImageTextAdapter.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01enw5AJ22wKRaxWXNi_!!1842647184.png", "王者荣耀图集"));

        gameImageTextAdapter.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i4/1842647184/O1CN01IKAA1o22wKRapohY1_!!1842647184.png", "王者故事站"));

        gameImageTextAdapter.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01CHLjAF22wKRapodOX_!!1842647184.png", "王者一图识英雄"));

        gameImageTextAdapter.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01tiMbgr22wKRbDvZwa_!!1842647184.png", "和平精英捏脸"));

        gameImageTextAdapter.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i3/1842647184/O1CN012MwiD822wKRZlWQYy_!!1842647184.png", "表情包大全"));

        gameImageTextAdapter.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i1/1842647184/O1CN01LkAToy22wKRb9mrlC_!!1842647184.png", "GIF表情包"));

        gameImageTextAdapter.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i4/1842647184/O1CN01ULXOh622wKRb9ooKc_!!1842647184.png", "Emoji表情包"));

        gameImageTextAdapter.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN015zjyCy22wKRZlXETb_!!1842647184.png", "买家福利秀"));

        gameImageTextAdapter.addData(new GameImagTextModel("https://img.alicdn.com/imgextra/i3/1842647184/O1CN01gydOAC22wKRaUlzx2_!!1842647184.png", "图标库搜索"));


        funRecyclerView.setAdapter(gameImageTextAdapter);
    }

    /**
     * Builds the two-column home grid, the only section filled as soon as the view is created.
     * Each row has an image, a title, a subtitle, a button background drawable, a resolved text
     * colour, an arrow icon and a boolean flag stored in HomeListModelV2.
     */
    private void initHomeFunction(){
        //首页功能
        RecyclerView recyclerView = root.findViewById(R.id.rv1);

        FragmentActivity activity = getActivity();

        GridLayoutManager App_layout = new GridLayoutManager(activity, 2); //2列网格布局

        HomeListAdapter homeListAdapter = new HomeListAdapter();

        // The adapter is attached before any data. BaseQuickAdapter.addData notifies the adapter
        // of each insertion, so rows appear as they are added.
        recyclerView.setAdapter(homeListAdapter);
        recyclerView.setLayoutManager(App_layout);

        homeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row title is what ItemOnClick.item receives, so the titles below double as
                // action keys.
                ItemOnClick.item(getContext(), homeListAdapter.getItem(position).getName(), view);
            }
        });

        // color is reassigned before each row from a colour resource. getResources() on the
        // fragment and on its context resolve the same values.
        int color = getContext().getResources().getColor(R.color.bg_blue2);
        homeListAdapter.addData(new HomeListModelV2("https://img.alicdn.com/imgextra/i2/1842647184/O1CN012iLBX222wKRbwY1cJ_!!1842647184.png",
                "找蓝奏云", "各种软件解锁版", R.drawable.bg_blue_button_color, color, R.drawable.ic_resource_fanhui, false));

        color = getContext().getResources().getColor(R.color.bg_yellow3);
        homeListAdapter.addData(new HomeListModelV2("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01YooenI22wKRaFZ94y_!!1842647184.png",
                "找网盘", "搜索各种考研学习资料", R.drawable.bg_yellow_button_color, color, R.drawable.ic_resource_fanhui, true));

        color = getResources().getColor(R.color.bg_orange2);
        homeListAdapter.addData(new HomeListModelV2("https://img.alicdn.com/imgextra/i3/1842647184/O1CN01tb8cDd22wKRVbpeKy_!!1842647184.png",
                "视频图集解析", "提取各平台图集资源", R.drawable.bg_yellow_button_color, color, R.drawable.ic_resource_fanhui, false));

        color = getContext().getResources().getColor(R.color.bg_blue2);
        homeListAdapter.addData(new HomeListModelV2("https://img.alicdn.com/imgextra/i1/1842647184/O1CN01B185Zg22wKRbInUXy_!!1842647184.png",
                "蓝奏云集合", "包含了大量解锁软件", R.drawable.bg_blue_button_color, color, R.drawable.ic_resource_fanhui, true));

        color = getContext().getResources().getColor(R.color.bg_blue2);
        homeListAdapter.addData(new HomeListModelV2("https://img.alicdn.com/imgextra/i3/1842647184/O1CN015rGGw022wKRaFZodf_!!1842647184.png",
                "找网站", "各种实用网站集合", R.drawable.bg_blue_button_color, color, R.drawable.ic_resource_fanhui, false));

        color = getContext().getResources().getColor(R.color.bg_green2);
        homeListAdapter.addData(new HomeListModelV2("https://img.alicdn.com/imgextra/i3/1842647184/O1CN01TXaeF422wKRayv6Pq_!!1842647184.png",
                "找软件", "各类去广告应用集合", R.drawable.bg_green_button_color, color, R.drawable.ic_resource_fanhui, true));

        color = getResources().getColor(R.color.bg_purple2);
        homeListAdapter.addData(new HomeListModelV2("https://img.alicdn.com/imgextra/i3/1842647184/O1CN01acII2U22wKRVbHc4P_!!1842647184.png", "智能体", "包含数百种AI角色", R.drawable.bg_violet_button_color, color, R.drawable.ic_resource_fanhui, true));

        color = getContext().getResources().getColor(R.color.bg_orange2);
        homeListAdapter.addData(new HomeListModelV2("https://img.alicdn.com/imgextra/i1/1842647184/O1CN01qC2yNm22wKRaxb3XZ_!!1842647184.png",
                "微应用", "集合了各种实用小工具", R.drawable.bg_yellow_button_color, color, R.drawable.ic_resource_fanhui, false));

        color = getContext().getResources().getColor(R.color.bg_purple2);
        homeListAdapter.addData(new HomeListModelV2("https://img.alicdn.com/imgextra/i2/1842647184/O1CN010veQZN22wKRaI2Cub_!!1842647184.png",
                "找壁纸", "各类精美壁纸", R.drawable.bg_violet_button_color, color, R.drawable.ic_resource_fanhui, false));

        color = getContext().getResources().getColor(R.color.bg_green2);
        homeListAdapter.addData(new HomeListModelV2("https://img.alicdn.com/imgextra/i3/1842647184/O1CN0147ts7V22wKRbN4WjB_!!1842647184.png",
                "找图片", "壁纸、插画、设计图片", R.drawable.bg_green_button_color, color, R.drawable.ic_resource_fanhui, false));

        color = getContext().getResources().getColor(R.color.bg_green2);
        homeListAdapter.addData(new HomeListModelV2("https://img.alicdn.com/imgextra/i2/1842647184/O1CN0104maRH22wKRZupqb6_!!1842647184.png",
                "找文档", "日常使用工具", R.drawable.bg_green_button_color, color, R.drawable.ic_resource_fanhui, false));

        color = getContext().getResources().getColor(R.color.bg_green2);
        homeListAdapter.addData(new HomeListModelV2("https://img.alicdn.com/imgextra/i1/1842647184/O1CN01iGQ0ZF22wKRadyVWc_!!1842647184.png",
                "找作文", "设置手机系统工具", R.drawable.bg_green_button_color, color, R.drawable.ic_resource_fanhui, false));
    }

    /**
     * Called when a show or hide transaction changes this fragment's visibility. The status bar
     * colour is restored only when it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.main_bg_home_color));
    }

    /**
     * 检查抽屉弹窗是否处于显示状态
     *
     * @return 弹窗是否显示
     */
    public boolean HomeDrawerPopupViewIsShow() {
        // mPopupView is null until the drawer button is first pressed, so before that the answer
        // is false without any call on the popup.
        if (mPopupView == null)
            return false;
        return mPopupView.isShow();
    }

    public void Move() {

    }

    /**
     * Requests the quote address with a new OkHttpUtil on each call and puts the "hitokoto" field
     * of the JSON reply into mInWord. It is called once from initView and again on every refresh
     * tap.
     */
    public void getInWord() {

        OkHttpUtil okHttpUtil = new OkHttpUtil();

        okHttpUtil.get(AppConfig.一句话_url, new OkHttpUtil.CallBack() {
            @Override
            public void onCallBack(String data, int code) {
                // An empty body leaves mInWord unchanged. After a refresh that means it stays as
                // the "" set by the refresh handler.
                if (data.isEmpty()) {
                    return;
                }
                JSONObject json = Json.newJSONObject(data);

                //hitokoto:一言正文
                String hitokoto = Json.getString(json, "hitokoto");
                mInWord.setText(hitokoto);
            }
        });
    }
}
