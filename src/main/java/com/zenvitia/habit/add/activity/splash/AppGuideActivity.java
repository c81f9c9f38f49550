/*
 * Shows the first-run guide as a swipeable pager in which each page is a GuideFragment given its
 * own index.
 */
package com.zenvitia.habit.add.activity.splash;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.fragment.GuideFragment;

/**
 * 〈引导页〉
 */
public class AppGuideActivity extends BaseActivity {

  @BindView(R.id.vp_guide)
  ViewPager vpGuide;

  @Override protected int setContentViewId() {
    return R.layout.activity_app_guide;
  }

  @Override protected void initView() {
    vpGuide.setAdapter(new GuidePagerAdapter(getSupportFragmentManager()));
  }

  @Override protected void loadData() {

  }

  private class GuidePagerAdapter extends FragmentPagerAdapter {

    public GuidePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public Fragment getItem(int position) {
      Bundle bundle = new Bundle();
      // The page index travels under the key "DATA" so the fragment can choose its content.
      // FragmentPagerAdapter calls this only when that page's fragment does not already exist.
      bundle.putInt("DATA",position);

      GuideFragment fragment = new GuideFragment();
      fragment.setArguments(bundle);

      return fragment;
    }

    @Override public int getCount() {
      // The page count follows the length of GuideFragment.imageGuides, so there is one page per
      // entry.
      return GuideFragment.imageGuides.length;
    }
  }
}
