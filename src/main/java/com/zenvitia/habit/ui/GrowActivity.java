/*
 * Shows a banner strip above a tab bar whose pages are built from a category list fetched from the
 * server. loadData starts two independent requests. The banner call only shows, fills or hides the
 * banner. The category call, on success, creates the ViewPager adapter, links the TabLayout to it
 * and reveals the coordinator layout. Each tab page is a GrowFragment that receives its category
 * as a Serializable argument under the key DATA, and a fixed entry is always placed before the
 * server's categories.
 */
package com.zenvitia.habit.ui;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.allure.lbanners.LMBanners;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.BannerGrowAdapter;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.bean.AlbumClassBean;
import com.zenvitia.habit.bean.BannerBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.fragment.GrowFragment;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class GrowActivity extends BaseActivity {


    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.banners)
    LMBanners lmBanners;   //BANNER
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;  //无数据时隐藏 内容

    @Override
    protected void initView() {
        setTitle("多多视频");


    }


    private void initViewpager(List<AlbumClassBean> albumClassBeans) {


        // Keeps up to five pages on each side of the current one alive, so moving between nearby
        // tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),albumClassBeans));
        // setupWithViewPager must follow setAdapter so the tabs are created from the adapter's
        // page titles.
        tabLayout.setupWithViewPager(viewPager);

        DensityUtil.setIndicator (tabLayout,10,10);
    }

    @Override
    protected void loadData() {

        // Neither request waits for the other, and the progress dialog covers only the tab
        // request.
        requestBannerData();
        requestTabData();
    }


    /**
     * 加载 顶部 TAB  数据
     */
    private void requestTabData() {
        if (isFirstLoadData) {
            isFirstLoadData = false;
            showProgress ();
        }
        HashMap<String, String> map = new HashMap<String, String>();
        RetrofitManager.getInstance().albumClass(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<AlbumClassBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<AlbumClassBean>> baseEntity) {
                cancleProgress ();
                List<AlbumClassBean> data = baseEntity.getData();
                // The adapter is built only on success, so after a failure the pager has no pages
                // and the coordinator layout keeps its earlier visibility.
                initViewpager(data);
                coordinatorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String msg) {
                cancleProgress ();
                LogUtils.e(msg);
                showToast(msg);
            }
        });
    }


    private void requestBannerData() {     //广告栏
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("POSITION","3");

        RetrofitManager.getInstance().adList(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<BannerBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<BannerBean>>> response) {
                List<BannerBean> data = response.body().getData();
                // A null or empty list hides the banner, as does a failed request; otherwise the
                // list is saved through SpUtils before it is shown.
                if (data == null || data.isEmpty() ) {
                    lmBanners.setVisibility(View.GONE);
                    return;
                }else {
                    lmBanners.setVisibility(View.VISIBLE);
                    SpUtils.saveFaxianBannerBeans(data);
                    lmBanners.setAdapter(new BannerGrowAdapter(mActivity) ,data);
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtils.e(msg);
                lmBanners.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_grow;
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter{

        private List<AlbumClassBean> albumClassBeans = new ArrayList<>();
        /**
         * The caller's list is changed in place: a fixed entry is inserted at index 0 and that
         * same list is kept. A null list becomes a new list holding only that entry, so getCount
         * is at least 1. For example, 4 categories from the server give 5 tabs with the fixed one
         * first.
         */
        public ViewPagerAdapter(FragmentManager fm, List<AlbumClassBean> albumClassBeans ) {
            super(fm);
            if (albumClassBeans == null) {
                albumClassBeans = new ArrayList<>();
            }
            albumClassBeans.add(0,new AlbumClassBean("0","热门推荐","0"));
            this.albumClassBeans = albumClassBeans;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is created each time the adapter asks for a position, and
            // FragmentStatePagerAdapter restores any saved state into it.
            GrowFragment  growFragment = new GrowFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA",albumClassBeans.get(position));
            growFragment.setArguments(bundle);
            return growFragment;
        }

        @Override
        public int getCount() {
            return albumClassBeans.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return albumClassBeans.get(position).getALBUM_CLASS_NAME();
        }
    }
}
