/*
 * Hosts a ViewPager whose only page is a CircleChildFragment, supplied through a ViewPagerAdapter
 * built on the support fragment manager. initView sets the title, builds the one-item fragment
 * list and attaches the adapter. It also hides the add button and gives it a listener that opens
 * ClassPublishDynamicActivity. loadData does nothing.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.ViewPagerAdapter;
import com.zenvitia.habit.fragment.CircleChildFragment;

import java.util.ArrayList;
import java.util.List;

public class CircleNewActivity extends BaseActivity{

    private ViewPager mViewPager;
    /**
     * This is the page list handed to the adapter. It holds exactly one fragment, so the pager
     * shows a single page.
     */
    private List<Fragment> mDate;
    private ImageView img_add;
    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_circle_new);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        setTitle("习惯动态");
        mDate=new ArrayList<>();
        mDate.add(new CircleChildFragment());
        // The cast assumes imb_friend_add is an ImageView in this layout. findViewById returns
        // null if the id is missing, and the next line would then throw.
        img_add = (ImageView) findViewById(R.id.imb_friend_add);
        img_add.setVisibility(View.GONE);
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CircleNewActivity.this, ClassPublishDynamicActivity.class);
                startActivity(intent);
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.vp_circle);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),mDate);
        mViewPager.setAdapter(adapter);
    }
}
