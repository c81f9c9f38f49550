/*
 * Hosts two tabs, the feed list (CircleChildFragment) and MyCircleFragment, in a ViewPager with a
 * RadioGroup above it. The two stay in sync in both directions: checking a radio button moves the
 * pager, and selecting a page checks the matching button. Page index 0 is the feed and 1 is the
 * second tab, matching the order in which mDate is filled.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子fragment
 */

public class CircleFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    public static int currentPosition;
    private RadioButton rdo_quanzi;
    private RadioButton rdo_wode;
    private ViewPager mViewPager;
    private List<Fragment> mDate;

    @Override
    protected void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_circle, null, false);
        return view;
    }

    @Override
    protected void initFindViewById(View view) {
        mDate = new ArrayList<>();
        mDate.add(new CircleChildFragment());
        mDate.add(new MyCircleFragment());

        // The back image is hidden rather than removed, so it still takes up its space in the
        // layout.
        view.findViewById(R.id.img_back).setVisibility(View.INVISIBLE);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_circle);
        // The child fragment manager nests the two pages inside this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), mDate);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        // With the limit equal to the page count, both pages stay alive while the other is shown,
        // so the feed keeps its loaded list and its EventBus registration.
        mViewPager.setOffscreenPageLimit(mDate.size());


        rdo_quanzi = (RadioButton) view.findViewById(R.id.rdo_circle_dongtai);
        rdo_wode = (RadioButton) view.findViewById(R.id.rdo_circle_wode);
        ((RadioGroup) view.findViewById(R.id.rdg_circle)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rdo_circle_dongtai:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rdo_circle_wode:
                        mViewPager.setCurrentItem(1);
                        break;
                }
            }
        });

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checking a button here fires onCheckedChanged, which asks for the page already shown, so
        // the two listeners do not keep triggering each other.
        switch (position) {
            case 0:
                rdo_quanzi.setChecked(true);
                break;
            case 1:
                rdo_wode.setChecked(true);
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void loadData() {
    }
}
