/*
 * Lets the user browse circles in two tabs and start a circle search. initView builds a
 * FujinFragment page and a ReMenCircleFragment page, ties the TabLayout to the pager, gives each
 * tab a custom icon-and-label view and opens the tab named by the intent's "type" extra. Selecting
 * a tab swaps each tab's icon and text colour through changeTabView. The keyboard search action
 * and the search button both open CircleSearchActivity with the typed text as "searchKey". The
 * activity is registered with EventBus from onCreate to onDestroy and closes itself when an
 * EventSetHabitBean is posted.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.EventSetHabitBean;
import com.zenvitia.habit.fragment.FujinFragment;
import com.zenvitia.habit.fragment.ReMenCircleFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MoreCircleActivity extends BaseActivity {

    /**
     * Pages in tab order; index 0 and 1 line up with mTitles, tabIcons and color.
     */
    private ArrayList<Fragment> fragments;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.search)
    TextView search;

    /**
     * mTitles, tabIcons and color are parallel arrays indexed by tab position, all read by
     * getTabView.
     */
    private String[] mTitles = {"日常习惯圈", "活动圈"};
    /**
     * Initial styling assumes tab 0 is selected: tab 0 starts with its selected icon and appColor,
     * tab 1 with its unselected icon and daohang_text_color, as changeTabView would set them.
     */
    private int[] tabIcons = {R.mipmap.quanzi_gengduo_fj_icon, R.mipmap.quanzi_dongtai_rm_icon1};
    private int[] color = {R.color.appColor, R.color.daohang_text_color};
    /**
     * Tab to open first, taken from the intent and defaulting to 0.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits event delivery to this activity's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe
    public void onSetHabitEvent(EventSetHabitBean eventSetHabitBean){
        finish();
    }


    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_more_circle);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        fragments = new ArrayList<>();
        fragments.add(new FujinFragment());
        fragments.add(new ReMenCircleFragment());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            // Without the super call, FragmentPagerAdapter never detaches a page's fragment when
            // it leaves the offscreen range.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // pages are kept instead of being destroyed
            }
        });
        // setupWithViewPager creates the tabs from the adapter, so the custom-view loop below must
        // run after it; getTabAt(i) exists for each i below mTitles.length because the count
        // equals that length.
        tablayout.setupWithViewPager(viewPager);
        // changeTabView reads each tab's custom view, so it depends on the views set in the loop
        // below.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }
        tvTitle.setText("更多圈子");
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {

                    // Blank or whitespace-only text shows a toast and consumes the action without
                    // opening the search.
                    if (TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                        showToast("请输入搜索关键字");
                        return true;
                    }
                    Intent intent = new Intent(MoreCircleActivity.this, CircleSearchActivity.class);
                    intent.putExtra("searchKey", etSearchContent.getText().toString().trim());
                    startActivity(intent);
                    // Clears the box after launching, so it is empty when the user comes back.
                    etSearchContent.setText("");
                    return true;
                }
                return false;
            }
        });
        // Runs after the listener is attached, so with type 1 the pager's change selects tab 1 and
        // changeTabView restyles both tabs; with type 0 nothing changes.
        viewPager.setCurrentItem(type);

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search:

                // Unlike the keyboard path, the button sends the text untrimmed, also when empty,
                // and leaves the box as it is.
                Intent intent = new Intent(getApplicationContext(), CircleSearchActivity.class);
                intent.putExtra("searchKey", etSearchContent.getText().toString());
                startActivity(intent);
                break;
        }
    }

    /**
     * Inflates item_tab and fills its label, colour and icon from the three arrays at position;
     * only 0 and 1 are in range.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null, false);
        TextView tv_tab = (TextView) view.findViewById(R.id.tv_tab);
        tv_tab.setText(mTitles[position]);
        tv_tab.setTextColor(getResources().getColor(color[position]));
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        iv_icon.setImageResource(tabIcons[position]);
        return view;
    }

    /**
     * Restyles a tab by position: a selected tab gets appColor and the first icon of its pair, an
     * unselected one daohang_text_color and the alternate. For example, tab 1 shows
     * quanzi_dongtai_rm_icon when selected and quanzi_dongtai_rm_icon1 when not. Positions other
     * than 0 and 1 are left as they are.
     */
    public void changeTabView(TabLayout.Tab tab, Boolean ischecked) {
        TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
        ImageView iv_icon = (ImageView) tab.getCustomView().findViewById(R.id.iv_icon);
        if (ischecked) {
            switch (tab.getPosition()) {
                case 0:
                    tv_tab.setTextColor(getResources().getColor(R.color.appColor));
                    iv_icon.setImageResource(R.mipmap.quanzi_gengduo_fj_icon);
                    break;
                case 1:
                    tv_tab.setTextColor(getResources().getColor(R.color.appColor));
                    iv_icon.setImageResource(R.mipmap.quanzi_dongtai_rm_icon);
                    break;
            }
        } else {
            switch (tab.getPosition()) {
                case 0:
                    tv_tab.setTextColor(getResources().getColor(R.color.daohang_text_color));
                    iv_icon.setImageResource(R.mipmap.quanzi_gengduo_fj_icon1);
                    break;
                case 1:
                    tv_tab.setTextColor(getResources().getColor(R.color.daohang_text_color));
                    iv_icon.setImageResource(R.mipmap.quanzi_dongtai_rm_icon1);
                    break;
            }
        }
    }
}
