/*
 * Serves pager pages straight from a Fragment list that the caller supplies.
 */
package com.example.tellwin.mine.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 我的关注页的ViewPager适配器，按顺序展示传入的Fragment
 */
public class AttentionVpAdapter extends FragmentPagerAdapter {

    /**
     * The list is stored, not copied, so changes the caller makes later show up in getCount and
     * getItem.
     */
    private List<Fragment> fragmentList;

    public AttentionVpAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // With this behavior, only the page on screen reaches the resumed state; neighbouring
        // pages the pager keeps stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position must be within 0 to size minus 1, or the list throws.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
