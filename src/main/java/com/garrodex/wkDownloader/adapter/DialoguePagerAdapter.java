/*
 * Serves fragments in the order addFragment received them and titles page n with TITLES[n]. Only
 * three titles exist, so positions past 2 have no title. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * keeps only the visible page in the resumed state.
 */
package com.garrodex.wkDownloader.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The download tab's pages, titled in the order they are added.
 */
public class DialoguePagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"图片", "下载中", "已完成"};
    private final List<Fragment> fragments = new ArrayList<>();

    public DialoguePagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
