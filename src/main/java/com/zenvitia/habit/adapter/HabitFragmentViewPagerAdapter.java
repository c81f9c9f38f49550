/*
 * Pages through habit trees, one HabitTreeDefaultFragment per MyHabitMainBean, each built in
 * setData with its bean under the habitTree argument. getItem returns these prebuilt fragments.
 * getItemPosition always returns POSITION_NONE, so every notifyDataSetChanged drops the current
 * pages and rebuilds them from the current list.
 */
package com.zenvitia.habit.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.fragment.HabitTreeDefaultFragment;

import java.util.ArrayList;
import java.util.List;

public class HabitFragmentViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<MyHabitMainBean> mDatas;

    private List<HabitTreeDefaultFragment> treeFragmentList = new ArrayList<>();

    public HabitFragmentViewPagerAdapter(FragmentManager fm,
                                         List<MyHabitMainBean> list) {
        super(fm);
        setData(list);
    }

    @Override
    public Object instantiateItem(ViewGroup container,
                                  int position) {
        Object obj = super.instantiateItem(container, position);
        return obj;
    }

    @Override
    public void destroyItem(ViewGroup container,int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return treeFragmentList.get(position);
    }


    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Replaces mDatas and rebuilds treeFragmentList from the new list.
     */
    public void update(List<MyHabitMainBean> list) {
        setData(list);
        notifyDataSetChanged();
    }

    public void update(int position,
                       int treeStatus) {
        // Reaches the fragment built by the last setData, which is the one getItem gave the pager.
        // An index outside the list throws IndexOutOfBoundsException before the null check runs.
        HabitTreeDefaultFragment fragment = treeFragmentList.get(position);
        if(fragment == null) {
            return;
        }
        fragment.updateTreeStatus(treeStatus);
    }

    public void remove(int position) {
        // Removes the entry from the caller's own list, since mDatas holds that reference, then
        // rebuilds the fragments. No notifyDataSetChanged is called here, so the pager shows the
        // old pages until the caller calls it.
        mDatas.remove(position);
        setData(mDatas);
    }

    private void setData(List<MyHabitMainBean> data) {

        mDatas = data;

        // Clearing first means each rebuild creates new fragment instances, so state held in the
        // old instances does not carry over.
        treeFragmentList.clear();

        // The list must be non-null here; getCount's null guard does not cover this loop.
        for(int i = 0;i<mDatas.size();i++) {
            HabitTreeDefaultFragment fragment = new HabitTreeDefaultFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("habitTree",mDatas.get(i));
            fragment.setArguments(bundle);

            treeFragmentList.add(fragment);
        }
    }
}
