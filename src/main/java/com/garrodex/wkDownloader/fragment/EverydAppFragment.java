/*
 * Shows a paged list of apps fetched by page number and lets a logged-in VIP user open an item's
 * file link in the in-app or an external browser. initView builds the list and a scroll listener,
 * then calls load for page 1. Scrolling to the bottom raises mPage and calls load again, which
 * appends its results. The refresh button resets to page 1, clears the list and reloads. The
 * mLoading flag, set by load and cleared in both callbacks, keeps a second page request from
 * starting while one is pending.
 */
package com.garrodex.wkDownloader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SnackbarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.adapter.SearchAppAdapter;
import com.garrodex.wkDownloader.callback.Callback;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.dialog.MyDialog;
import com.garrodex.wkDownloader.dialog.MyVipDialog;
import com.garrodex.wkDownloader.helper.HttpHelper;
import com.garrodex.wkDownloader.model.SearchAppData;
import com.garrodex.wkDownloader.searchLanzy.activity.SearchLanzyActivity;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity;
import com.garrodex.wkDownloader.vip.activity.LoginActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;

import java.util.List;

public class EverydAppFragment extends BaseFragment {


    private View root;

    private SearchAppAdapter mAdapter;
    private Button mRefresh;

    public static EverydAppFragment newInstance(String param1, String param2) {
        EverydAppFragment fragment = new EverydAppFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.activity_everyday_app2, container, false);
        initView();
        return root;

    }

    private void initView() {
        // mRefresh must be set before load() runs, because both callbacks in load() change its
        // visibility.
        mRefresh = root.findViewById(R.id.refresh);
        // Clearing before load() stops the reloaded page from being appended after the old rows;
        // paging starts again at page 1.
        mRefresh.setOnClickListener(v->{
            mPage = 1;
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            load();
        });

        RecyclerView rv = root.findViewById(R.id.rv);
        // Keeps up to 9999 scrolled-off item views in the view cache instead of handing them back
        // for rebinding.
        rv.setItemViewCacheSize(9999);

        // One-element arrays give the anonymous listener state it can change, since captured
        // locals must be effectively final.
        boolean[] isScrollingUp = {false};
        int[] lastDy = {0};
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy fades the search button out and slides it 100px down. A negative
                // dy brings it back. lastDy holds the previous event's dy.
                if (dy > 0) {
                    if (isScrollingUp[0] && lastDy[0] > 0) {

                    } else {
                        isScrollingUp[0] = false;
                        // The animation is restarted on each event that reaches this branch; the
                        // target values stay the same, so the button simply stays hidden.
                        root.findViewById(R.id.search).animate().alpha(0f)
                                .translationY(100f)
                                .setDuration(200)
                                .start();
                    }
                } else if (dy < 0) {
                    if (!isScrollingUp[0] && lastDy[0] < 0) {

                    } else {
                        isScrollingUp[0] = true;
                        root.findViewById(R.id.search).animate().alpha(1f)
                                .translationY(0f)
                                .setDuration(200)
                                .start();
                    }
                }

// 记录上一次滚动位置
                lastDy[0] = dy;

                // canScrollVertically(1) is false once the list cannot move further down, so the
                // next page is requested and appended, once the page in flight has answered.
                if (!rv.canScrollVertically(1) && !mLoading) {
                    // mPage is raised before load() reads it, so from page 1 the request asks for
                    // page 2.
                    mPage++;
                    load();
                }

            }
        });
        // The adapter is built after the scroll listener is added but before the first load(), so
        // load() and its callbacks always find it set.
        mAdapter = new SearchAppAdapter(R.layout.item_search_apk);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is looked up in the adapter's current data, so after a refresh it
                // refers to the reloaded rows.
                String fileUrl = mAdapter.getData().get(position).getFileUrl();
                EverydAppFragment.this.unpackWeb(fileUrl);
            }
        });
        rv.setAdapter(mAdapter);
        load();

        root.findViewById(R.id.search).setOnClickListener(v -> {
            openNewActivity();
        });

        // The search button starts fully visible at its rest position each time the view is
        // created, whatever the scroll animation left on an earlier view.
        root.findViewById(R.id.search).setAlpha(1f);
        root.findViewById(R.id.search).setTranslationY(0f);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Page number for the next request; it starts at 1 and is reset to 1 by the refresh button.
     */
    int mPage=1;
    /** True from a request until its answer, so scroll events meanwhile ask for no further page. */
    boolean mLoading;
    /*** 跳转到一个新的　Activity*/
    public void openNewActivity() {
        Intent intent = new Intent(getActivity(), SearchLanzyActivity.class);
        startActivity(intent);
    }

    /**
     * Checks are made in order: a user who is not logged in gets the login prompt, a logged-in
     * non-VIP gets the VIP prompt, and only a VIP reaches the browser choice. Choice 0 in either
     * prompt opens the login or purchase screen, and each early return leaves the link unopened.
     */
    public void unpackWeb(String fileUrl) {
        if (!UserHelper.isLogin()) {
            MyDialog.showDialog("请先登录哦", getContext(), new MyDialog.OnClickCallBack() {
                @Override
                public void OnClick(int which) {
                    if(which==0){
                        LoginActivity.start(getActivity());
                    }
                }
            });
            return;
        } else if (!UserHelper.isVip()) {
            MyVipDialog.showDialog(AppConfig.vipHint, getContext(), new MyVipDialog.OnClickCallBack() {
                @Override
                public void OnClick(int which) {
                    if(which==0){
                        BuyVipActivity.startSelf(getActivity());
                    }
                }
            });
            return;
        }
        new XPopup.Builder(requireContext())
                .hasShadowBg(true) // 显示阴影
                .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(requireContext())) // 设置深色模式
                .asBottomList("请选择操作", new String[]{"内部打开浏览器", "外部打开浏览器"},
                        (position, text) -> {
                            // Position 0 opens the link in BrowserActivity and position 1 passes
                            // it to Utils.openUrl; after either choice any showing snackbar is
                            // dismissed.
                            switch (position) {
                                case 0://内部打开
                                    BrowserActivity.openUrl(requireContext(), fileUrl);
                                    break;
                                case 1://外部打开
                                    Utils.openUrl(requireContext(), fileUrl);
                                    break;
                            }
                            SnackbarUtils.dismiss();
                        })
                .show();

    }



    /**
     * Each call shows its own loading popup and dismisses it in whichever callback runs. On
     * success the rows are appended to what the adapter already holds, and the refresh button is
     * hidden. On failure the reason is shown as a toast and the refresh button is shown so the
     * user can start again from page 1.
     */
    private void load() {
        mLoading = true;

        XPopup.Builder builder = new XPopup.Builder(requireContext());
        LoadingPopupView loadingPopupView = builder
                .asLoading("正在加载中...");
        loadingPopupView.show();



        HttpHelper.everydayApp(mPage, new Callback<List<SearchAppData>>() {
            @Override
            public void succeed(List<SearchAppData> searchAppData) {
                mLoading = false;
                mAdapter.addData(searchAppData);
                mAdapter.notifyDataSetChanged();
                Utils.dismissLoadingDialog();
                loadingPopupView.dismiss();
                mRefresh.setVisibility(View.GONE);
            }

            @Override
            public void failed(String reason) {
                mLoading = false;
                EverydAppFragment.this.Toast(":加载失败，失败原因：" + reason);
                Utils.dismissLoadingDialog();
                loadingPopupView.dismiss();
                mRefresh.setVisibility(View.VISIBLE);
            }
        });
    }
}
