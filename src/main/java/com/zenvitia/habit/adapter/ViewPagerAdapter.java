/*
 * Gives the ViewPager the fragments the caller built, in list order, with as many pages as the
 * list holds.
 */
package com.zenvitia.habit.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments: page i is list.get(i).
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> list;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance each time; FragmentPagerAdapter calls this only when the
        // FragmentManager has no fragment for the page yet.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
