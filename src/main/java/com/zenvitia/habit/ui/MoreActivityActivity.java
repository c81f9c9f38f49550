/*
 * Shows one category of activities in three tabs, each backed by a MoreActivityFragment page in a
 * ViewPager. initView takes the title and the category id from the launching intent. It builds one
 * fragment per entry in titles, giving each that id and an activity_type of "1", "2" or "3" by
 * position, and hands the list to a FragmentPagerAdapter. The TabLayout is then tied to the pager
 * and relabelled from titles. The right-hand text opens JoinedActivity, the back icon closes the
 * screen, and loadData does nothing.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.fragment.MoreActivityFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多活动界面
 */

public class MoreActivityActivity extends BaseActivity {
    @BindView(R.id.tl_more_activity_indicator)
    TabLayout tlMoreActivityIndicator;
    @BindView(R.id.vp_more_activity_list)
    ViewPager vpMoreActivityList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Tab labels; their order fixes which activity_type each page gets, and their length sets the
     * page count.
     */
    private String[] titles = {"报名中", "进行中", "已结束"};
    /**
     * Filled in tab order by initView; the adapter returns entries by position, so this list must
     * hold titles.length items before the pager asks for a page.
     */
    private List<MoreActivityFragment> moreActivityFragments = new ArrayList<>();

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_more_activity);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra("activity_classify_name"));
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("我的参与");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我的参与
                Intent intent = new Intent(MoreActivityActivity.this, JoinedActivity.class);
                startActivity(intent);
            }
        });

        for (int i = 0; i < titles.length; i++) {
            MoreActivityFragment moreActivityFragment = new MoreActivityFragment();
            Bundle bundle = new Bundle();
            bundle.putString("activity_classify_id", getIntent().getStringExtra("activity_classify_id"));
            // Position i maps to activity_type i + 1; for example the second tab (i == 1) gets
            // "2".
            if (i == 0) {
                bundle.putString("activity_type", "1");
            } else if (i == 1) {
                bundle.putString("activity_type", "2");
            } else if (i == 2) {
                bundle.putString("activity_type", "3");
            }
            moreActivityFragment.setArguments(bundle);
            moreActivityFragments.add(moreActivityFragment);
        }
        vpMoreActivityList.setAdapter(new MoreAcivityPageAdapter(getSupportFragmentManager()));
        // The limit equals the page count, so all three fragments stay alive when switching tabs.
        vpMoreActivityList.setOffscreenPageLimit(titles.length);
        tlMoreActivityIndicator.setupWithViewPager(vpMoreActivityList);
        // setupWithViewPager creates one tab per adapter page; the adapter defines no page titles,
        // so the text is set here afterwards, and getTabAt(i) exists because the count equals
        // titles.length.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tlMoreActivityIndicator.getTabAt(i);
            tab.setText(titles[i]);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Serves the prebuilt fragments by position, with a count tied to titles.
     */
    private class MoreAcivityPageAdapter extends FragmentPagerAdapter {
        public MoreAcivityPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return moreActivityFragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
