/*
 * Builds the five tabs once, reusing any fragments the fragment manager restored, and routes bar
 * clicks through showTab, which swaps the one visible fragment and keeps current pointing at it.
 * The download tab reports its selection mode through onSelectIsShow. onKeyDown asks current
 * first, so Back is handled by whichever tab is visible before the activity's default runs.
 * current must always match the fragment on screen, because showTab hides it by reference.
 */
package com.garrodex.wkDownloader;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrodex.bottom.library.BottomNavigationBar2;
import com.garrodex.wkDownloader.activity.BaseActivity;
import com.garrodex.wkDownloader.dialog.VipMarkupPopup;
import com.garrodex.wkDownloader.fragment.BaseFragment;
import com.garrodex.wkDownloader.fragment.EverydAppFragment;
import com.garrodex.wkDownloader.fragment.HomeFragment;
import com.garrodex.wkDownloader.fragment.MeFragment;
import com.garrodex.wkDownloader.fragment.callback.OnSelectIsShowListener;
import com.garrodex.wkDownloader.fragment.downloadFragment.DownloadFragment;
import com.garrodex.wkDownloader.video_analysis.VideoAnalysisFragment;

/**
 * The launcher: the tabs Home, 每日应用, 下载 and 我的 on the bottom bar, and video parsing on its
 * centre button. Every tab is added once and switched with show/hide, so each gets
 * onHiddenChanged when it comes back. The VIP price-rise popup shows once at start, to non-VIP users.
 */
public class MainActivity extends BaseActivity implements OnSelectIsShowListener {

    private static final String[] TITLES = {"首页", "每日应用", "下载", "我的"};
    /** Tabs 0..3 follow the bar's items; 4 is the centre button's. */
    private final BaseFragment[] tabs = new BaseFragment[5];
    /**
     * The fragment now shown. It starts as tabs[0] and changes only in showTab.
     */
    private BaseFragment current;
    private BottomNavigationBar2 bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The tags tab0 to tab4 let a recreated activity pick up the fragments the manager
        // restored, so they are not added a second time.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = (BaseFragment) fm.findFragmentByTag("tab" + i);
            if (tabs[i] == null) {
                tabs[i] = newTab(i);
                transaction.add(R.id.container, tabs[i], "tab" + i);
            }
            // Only tab 0 starts visible, and restored tabs are hidden again too, so the screen
            // always opens on Home, matching current and the bar's page 0.
            if (i == 0) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
        }
        // commitNow attaches the fragments at once, before current is set and the download tab
        // gets its listener.
        transaction.commitNow();
        current = tabs[0];
        ((DownloadFragment) tabs[2]).setOnSelectIsShowListener(this);

        bottomBar = findViewById(R.id.bottomBar);
        bottomBar.setTitles(TITLES);
        bottomBar.setNotSelectIsShowTitle(true);
        bottomBar.setCurrentPage(0);
        bottomBar.setOnListener(new BottomNavigationBar2.onBottomNavClickListener() {
            @Override
            public void onIconClick(int id, int position) {
                // Bar positions 0 to 3 map straight to tabs[0] to tabs[3].
                showTab(tabs[position]);
            }

            @Override
            public void onCenterIconClick() {
                showTab(tabs[4]);
            }
        });
        if (VipMarkupPopup.isMarkupCountdownShow()) {
            VipMarkupPopup.show(this, true);
        }
    }

    private static BaseFragment newTab(int i) {
        switch (i) {
            case 0:
                return HomeFragment.newInstance("", "");
            case 1:
                return EverydAppFragment.newInstance("", "");
            case 2:
                return DownloadFragment.newInstance("", "");
            case 3:
                return MeFragment.newInstance("", "");
            // Index 4, and any other index, gets the video parsing tab.
            default:
                return VideoAnalysisFragment.Companion.newInstance();
        }
    }

    private void showTab(BaseFragment tab) {
        // Tapping the tab already shown does nothing, so no empty transaction is committed.
        if (tab == current) {
            return;
        }
        // The commit runs later, but current changes now. Transactions run in order, so a quick
        // second tap still hides the fragment that was just shown.
        getSupportFragmentManager().beginTransaction().hide(current).show(tab).commit();
        current = tab;
    }

    /** The download lists' selection bar takes the bottom bar's place while it is up. */
    @Override
    public void onSelectIsShow(boolean isShow) {
        bottomBar.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /** Back goes to the visible tab first: its open drawer closes, then a download selection ends. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open Home drawer consumes Back here, and the key is not passed on.
            if (current instanceof HomeFragment && ((HomeFragment) current).HomeDrawerPopupViewIsShow()) {
                return true;
            }
            if (current instanceof DownloadFragment) {
                DownloadFragment download = (DownloadFragment) current;
                // While the download tab's drawer or selection mode is up, that tab gets the key
                // and Back stops there, whatever the tab returns.
                if (download.HomeDrawerPopupViewIsShow() || download.isSelecting()) {
                    download.onKeyDown(keyCode, event);
                    return true;
                }
            }
            // Otherwise the visible tab may still consume the key. If it does not, the activity's
            // default Back behaviour runs.
            if (current.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        // Keys other than Back skip the tabs entirely.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // No menu items are handled here.
        return false;
    }
}
