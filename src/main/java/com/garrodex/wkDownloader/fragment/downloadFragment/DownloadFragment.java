/*
 * Hosts the download screen: a ViewPager with three child pages (image tasks, tasks in progress,
 * finished tasks) tied to a TabLayout. A toolbar offers a drawer popup, an add-task dialog and a
 * menu to start or pause all tasks or clear them. onPageSelected turns the current page into
 * mPosition. isSelecting and onKeyDown use mPosition to pass the question to the downloading or
 * finished page. The image page and the state before any page change give -1, which those methods
 * handle as a default.
 */
package com.garrodex.wkDownloader.fragment.downloadFragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.garrodex.magertdownload.service.DownloadTaskManager;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.adapter.DialoguePagerAdapter;
import com.garrodex.wkDownloader.adapter.DownloadAdapter;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.dialog.AddTaskDialog;
import com.garrodex.wkDownloader.dialog.HomeDrawerPopupView;
import com.garrodex.wkDownloader.dialog.MyDialog;
import com.garrodex.wkDownloader.fragment.BaseFragment;
import com.garrodex.wkDownloader.fragment.callback.OnSelectIsShowListener;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;

/**
 * 下载页面
 */
public class DownloadFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private ViewPager mViewPager;
    private TabLayout mTablayout;
    public DownloadingFragment downloadingFragment;
    private DownloadImgFragment mDownloadImgFragment;
    public DownloadFinishFragment downloadFinishFragment;
    private HomeDrawerPopupView mPopupView;

    public DownloadFragment() {
        // Required empty public constructor
    }

    public static DownloadFragment newInstance(String param1, String param2) {
        DownloadFragment fragment = new DownloadFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(ARG_PARAM1);
            String mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    private View root;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The status bar colour is set on the activity's window, so it is set again in
        // onHiddenChanged when this fragment is shown after another one.
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.main_bg_color));
        root = inflater.inflate(R.layout.fragment_download, container, false);
        initView();
        return root;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The view is laid out again and the status bar colour is restored only when the fragment
        // becomes visible; hiding it changes nothing here.
        if(!hidden){
            requireView().requestLayout();
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.main_bg_color));
        }
    }

    /**
     * The listener is kept in this fragment and also passed to DownloadAdapter's static
     * addOnSelectLister.
     */
    public void setOnSelectIsShowListener(OnSelectIsShowListener l) {
        this.mOnSelectIsShowListener = l;
        DownloadAdapter.addOnSelectLister(l);
    }

    OnSelectIsShowListener mOnSelectIsShowListener;

    private void initView() {
        downloadingFragment = new DownloadingFragment();
        mDownloadImgFragment = new DownloadImgFragment();
        downloadFinishFragment = new DownloadFinishFragment();


        // The order of addFragment sets the page indices: 0 image tasks, 1 downloading, 2
        // finished. The offset in onPageSelected and the switch cases below depend on this order,
        // so reordering these calls changes which page handles keys and selection.
        DialoguePagerAdapter pagerAdapter = new DialoguePagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(mDownloadImgFragment);
        pagerAdapter.addFragment(downloadingFragment);
        pagerAdapter.addFragment(downloadFinishFragment);

        mViewPager = root.findViewById(R.id.viewPager);
        mTablayout = root.findViewById(R.id.tablayout);
        mViewPager.setAdapter(pagerAdapter);

        // The tabs are built from the pager adapter, so there is one tab per page added above.
        mTablayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selecting page 0 (image tasks) gives -1, which isSelecting answers with false
                // and onKeyDown hands to the base class.
                mPosition = position - 1; // page 1 = downloading (0), page 2 = finished (1)
            }
        });

        root.findViewById(R.id.ivDrawer).setOnClickListener(v -> {
            // Each tap builds a new drawer popup and replaces the reference, so
            // HomeDrawerPopupViewIsShow and onKeyDown only look at the most recently opened one.
            mPopupView = new HomeDrawerPopupView(requireActivity());
            mPopupView.showDialog();
        });
        ImageButton ivMore = root.findViewById(R.id.ivMore);
        ivMore.setOnClickListener(v -> {
            new XPopup.Builder(getContext())
                    .hasShadowBg(false)  // 移除阴影
                    .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(requireContext()))  // 设置深色模式
                    .isClickThrough(true) // 不拦截用户操作，可以点击背景穿透
                    .atView(v)
                    .asAttachList(new String[]{"全部开始", "全部暂停", "清空磁力任务", "清空普通任务",}, null,
                            (position, text) -> {
                                switch (position) {
                                    case 0://全部开始
                                        DownloadTaskManager.startAllTask();
                                        break;
                                    case 1://全部暂停
                                        DownloadTaskManager.pauseAllTask();
                                        break;
                                    case 2://清空磁力任务
                                        // After confirmation (choice 0), every DownloadTask row
                                        // from the DAO is passed to deleteTasks, finished
                                        // downloads included, as the prompt warns.
                                        MyDialog.showDialog("是否清空所有任务?(包括下载完成的)。此操作不可恢复请三思", requireActivity(), new MyDialog.OnClickCallBack() {
                                            @Override
                                            public void OnClick(int which) {
                                                if (which == 0) {
                                                    DownloadTaskManager.deleteTasks(App.getDaoSession().getDownloadTaskDao().queryBuilder().list(), true);
                                                }
                                            }
                                        });
                                        break;
                                    case 3://清空普通任务
                                        // After confirmation (choice 0), the image tasks are
                                        // cleared through the image page's DeleteAll.
                                        MyDialog.showDialog("是否清空所有图片任务?。此操作不可恢复", requireActivity(), new MyDialog.OnClickCallBack() {
                                            @Override
                                            public void OnClick(int which) {
                                                if (which == 0) {
                                                    mDownloadImgFragment.DeleteAll();
                                                }
                                            }
                                        });
                                        break;
                                }
                            }, 0, 0)
                    .show();
        });

        ImageButton ivAdd = root.findViewById(R.id.ivAddTask);
        ivAdd.setOnClickListener(v -> {
            AddTaskDialog addTaskDialog = new AddTaskDialog(requireActivity());
            addTaskDialog.showDialog();
        });
        if(downloadingFragment.isAdded()){
            downloadingFragment.loadDataBase();
        }
        if (downloadFinishFragment.isAdded()) {
            downloadFinishFragment.loadDataBase();
        }

    }


    /**
     * Returns the selection state of the downloading or finished page. It returns false on the
     * image page and before any page change.
     */
    public boolean isSelecting() {
        boolean isSelecting = false;
        switch (mPosition) {

            case 0://下载中
                isSelecting = downloadingFragment.isSelecting();
                break;
            case 1://已完成列表
                isSelecting = downloadFinishFragment.isSelecting();
                break;
        }
        return isSelecting;
    }

    /**
     * Returns false when the drawer has never been opened.
     */
    public boolean HomeDrawerPopupViewIsShow() {
        boolean isShow = false;
        if (mPopupView == null) {
            return isShow;
        }
        isShow = mPopupView.isShow();
        return isShow;
    }

    /**
     * Stays -1 until onPageSelected first runs.
     */
    private int mPosition = -1;



    /**
     * An open drawer takes priority: it is dismissed and false is returned without passing the key
     * to any page. Otherwise the current page's onKeyDown decides, and the image page and the
     * unset state fall back to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (mPopupView != null && mPopupView.isShow()) {
            mPopupView.dismiss();
            return flag;
        }
        switch (mPosition) {
            case 0://下载中
                flag = downloadingFragment.onKeyDown(keyCode, event);
                break;
            case 1://已完成列表
                flag = downloadFinishFragment.onKeyDown(keyCode, event);
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }


}
