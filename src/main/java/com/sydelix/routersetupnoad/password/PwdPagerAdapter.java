/*
 * Pager adapter backed by caller-supplied lists of page fragments and tab titles, paired by index.
 * getItem returns the stored instances instead of creating new ones. A null fragment list gives
 * zero pages, and a null title list gives null titles.
 */
package com.sydelix.routersetupnoad.password;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter holding the page fragments and their tab titles.
 */
public class PwdPagerAdapter extends FragmentStatePagerAdapter {

    public PwdPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    public Fragment getItem(int position) {
        //返回第 position 处的 Fragment 实例
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        //返回需要显示的 Fragment 的数量
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list must be at least as long as the fragment list, or a page past its end
        // throws.
        return titles == null ? null : titles.get(position);
    }
}
