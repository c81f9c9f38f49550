/*
 * Shows the current user's collected items in two tabs, articles and videos, whose titles carry
 * counts from the server. loadData sends one request for the article collection list with a page
 * size of one, used only to read the file and video totals from its response. Both callbacks then
 * build the pager, so the tabs appear either way; on failure the counts stay null and the titles
 * show no number. The adapter reads filecount and videocount whenever titles are asked for, so the
 * counts must be stored before initViewpager runs.
 */
package com.zenvitia.habit.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.CollectArticleResultBean;
import com.zenvitia.habit.fragment.MyCollectArticleFragment;
import com.zenvitia.habit.fragment.MyCollectVideoFragment;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DensityUtil;

import java.util.HashMap;

public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * page and pageSize stay at 1 because the request is needed only for the totals, not for its
     * rows.
     */
    private int page = 1;
    private int pageSize = 1;
    private String filecount;
    private String videocount;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_my_collect_new;
    }

    @Override
    protected void initView() {
        setTitle("我的收藏");
        DensityUtil.dynamicSetTabLayoutMode(tabLayout);
    }

    @Override
    protected void loadData() {
        getHeaderData();
    }

    private void getHeaderData() {
        // The progress indicator is shown only on the first load; isFirstLoadData is cleared here
        // so later calls load without it.
        if (isFirstLoadData) {
            isFirstLoadData = false;
            showProgress();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("ROWS", String.valueOf(pageSize));
        hashMap.put("PAGE", String.valueOf(page));
        RetrofitManager.getInstance().getArticleCollectionList(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<CollectArticleResultBean>>() {
            @Override
            protected void onSuccess(BaseEntity<CollectArticleResultBean> entity) {
                cancleProgress();
                CollectArticleResultBean data = entity.getData();
                filecount = data.getFILECOUNT();
                videocount = data.getVIDEOCOUNT();
                // Built after both counts are stored so the tab titles include them.
                initViewpager();
            }

            @Override
            public void onFail(String message) {
                showToast(message);
                cancleProgress();
                initViewpager();
            }
        });
    }

    private void initViewpager() {
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Indicator width is applied after setupWithViewPager, which creates the tabs from the
        // adapter.
        DensityUtil.setIndicator(tabLayout, 40, 40);
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // 文章
                return new MyCollectArticleFragment();
            } else if (position == 1) {
                // 视频
                return new MyCollectVideoFragment();
            }
            // getCount returns 2, so only positions 0 and 1 are requested; any other position
            // falls back to the article list.
            return new MyCollectArticleFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                // With filecount "12" the title is the label, a space and "(12)"; with a null or
                // empty count only the label and its trailing space remain.
                return "文章 " + (TextUtils.isEmpty(filecount) ? "" : "(" + filecount + ")");
            } else if (position == 1) {
                return "视频 " + (TextUtils.isEmpty(videocount) ? "" : "(" + videocount + ")");
            }
            return "文章";
        }

    }

}
