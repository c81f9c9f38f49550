/*
 * Shows habit categories fetched from the server as tabs over a ViewPager of per-category list
 * fragments, below a header that folds away as the user drags. loadData requests the categories,
 * and when a non-empty list arrives, initViewPageAndTab builds the titles and a new pager adapter.
 * EventBus set-habit and delete-habit events repeat that fetch. ViewPagerHeaderHelper is given
 * this fragment as its touch listener; the move callbacks translate the header and the pager
 * together, always keeping the pager's translation equal to the header's plus mHeaderHeight. Child
 * page fragments register by position through onFragmentAttached, so isViewBeingDragged can ask
 * the visible page about its own drag state.
 */
package com.zenvitia.habit.scroll;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.EventDelHabitBean;
import com.zenvitia.habit.bean.EventSetHabitBean;
import com.zenvitia.habit.bean.HabitBean;
import com.zenvitia.habit.dialog.LoadingDialog;
import com.zenvitia.habit.fragment.BaseFragment;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.scroll.fragment.HabitListItemFragment;
import com.zenvitia.habit.scroll.tools.ScrollableFragmentListener;
import com.zenvitia.habit.scroll.tools.ScrollableListener;
import com.zenvitia.habit.scroll.tools.ViewPagerHeaderHelper;
import com.zenvitia.habit.ui.HabitSearchActivity;
import com.zenvitia.habit.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HabitTreeListFragment extends BaseFragment implements ScrollableFragmentListener, ViewPagerHeaderHelper.OnViewPagerTouchListener {
  /**
   * Listeners of the child page fragments keyed by pager position; filled and emptied by
   * onFragmentAttached and onFragmentDetached, read for the current page by isViewBeingDragged.
   */
  private SparseArrayCompat<ScrollableListener> mScrollableListenerArrays = new SparseArrayCompat<>();

  private Interpolator mInterpolator = new DecelerateInterpolator();
  /**
   * Upper bound in ms for header fold and expand animations, and the duration used whenever the
   * release is not a fling.
   */
  private static final long DEFAULT_DURATION = 300L;
  /**
   * Multiplier on the fling-derived duration in headerMoveDuration, so the header settles more
   * slowly than the raw fling speed alone would give.
   */
  private static final float DEFAULT_DAMPING = 1.5f;
  private ViewPagerHeaderHelper mViewPagerHeaderHelper;

  private TabLayout slidingTabLayout;
  private View mHeaderLayoutView;
  private int mTabHeight;
  /**
   * Travel in px between expanded (header translation 0) and folded (translation -mHeaderHeight);
   * read from R.dimen.tabs_height1 in initData.
   */
  private int mHeaderHeight;
  /**
   * Minimum finger travel in px that onMoveEnded counts as a deliberate up or down drag.
   */
  private int mTouchSlop;
  /**
   * Category names index-aligned with habits; initViewPageAndTab fills both from the same list,
   * and the adapter reads both by page position.
   */
  private ArrayList<String> mTitles;
  private List<HabitBean> habits;
  private AppCompatActivity activity;
  /**
   * Set once the header and tab views are found, cleared in onDestroy.
   */
  private boolean isInit;
  @BindView(R.id.et_search_content)
  EditText etSearchContent;
  @BindView(R.id.iv_habit_img1)
  ImageView iv_habit_img1;
  @BindView(R.id.iv_habit_img2)
  ImageView iv_habit_img2;
  @BindView(R.id.iv_habit_img3)
  ImageView iv_habit_img3;
  @BindView(R.id.iv_habit_img4)
  ImageView iv_habit_img4;
  @BindView(R.id.iv_habit_img5)
  ImageView iv_habit_img5;
  @BindView(R.id.iv_habit_img6)
  ImageView iv_habit_img6;
  @BindView(R.id.iv_habit_img7)
  ImageView iv_habit_img7;
  @BindView(R.id.iv_habit_img8)
  ImageView iv_habit_img8;
  @BindView(R.id.iv_back)
  ImageView iv_back;
  @BindView(R.id.habit_lib_duowei_notice_bg)
  View duoweiNoticebg;
  @BindView(R.id.habit_lib_duowei_notice_line)
  View duoweiNoticeLine;
  @BindView(R.id.vp_scroll)
  ViewPager viewPager;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
    activity = (AppCompatActivity) getActivity();

  }

  @Override
  public View initView(LayoutInflater inflater) {
    return inflater.inflate(R.layout.fragment_habit_list, null, false);
  }

  @Override
  protected void initFindViewById(View rootView) {
    setTitle("添加习惯");
    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View arg0) {

        // The back icon finishes the whole host activity, not just this fragment.
        mActivity.finish();
      }
    });
    isInit = true;
    mHeaderLayoutView = rootView.findViewById(R.id.header);
    slidingTabLayout = (TabLayout) rootView.findViewById(R.id.tablayout);
  }

  @Override
  protected void initData() {
    ButterKnife.bind(activity);
    // Paired with unregister in onDestroy, so the @Subscribe methods below only receive events
    // between these two calls.
    EventBus.getDefault().register(this);
    duoweiNoticeLine.setVisibility(View.GONE);
    // Touch slop comes already scaled for the screen density.
    mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    mTabHeight = getResources().getDimensionPixelSize(R.dimen.tabs_height);
    mHeaderHeight = getResources().getDimensionPixelSize(R.dimen.tabs_height1);
    // The helper is given this fragment as its OnViewPagerTouchListener; onMoveEnded later reads
    // its recorded initial and last Y, and headerFold and headerExpand report the header state
    // back to it.
    mViewPagerHeaderHelper = new ViewPagerHeaderHelper(activity, HabitTreeListFragment.this);

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    isInit = false;
  }

  @Subscribe
  public void onSetHabitEvent(EventSetHabitBean setHabitBean) {

  }

  /**
   * Any set-habit event refetches the category list and rebuilds the pager.
   */
  @Subscribe
  public void onEventSetHabitBean(EventSetHabitBean setHabitBean) {

    loadData();

  }

  @Subscribe
  public void onDelHabit(EventDelHabitBean delHabitBean) {

    // Deleting a habit triggers the same full refetch as setting one.
    loadData();

  }

  @Override
  protected void loadData() {

    // The loading dialog is shown before the request and dismissed in both onSuccess and onFail.
    LoadingDialog.showDialogForLoading(activity);
    // The parameter map from RetrofitManager.getHashMap passes through RSAHandler.handleRSA before
    // the HabitClass call; enqueue runs the request asynchronously, and the result arrives in the
    // callback below.
    RetrofitManager.getInstance().HabitClass(RSAHandler.handleRSA(RetrofitManager.getHashMap()))
            .enqueue(new MyCallback<BaseEntity<List<HabitBean>>>() {
              @Override
              protected void onSuccess(BaseEntity<List<HabitBean>> listBaseEntity) {
                LoadingDialog.cancelDialogForLoading();
                List<HabitBean> token = listBaseEntity.getData();
                // A null or empty list leaves the existing pager and tabs as they were.
                if (token != null && !token.isEmpty()) {
                  initViewPageAndTab(token);
                }

              }

              @Override
              public void onFail(String msg) {
                LoadingDialog.cancelDialogForLoading();

              }


            });

  }

  private void initViewPageAndTab(List<HabitBean> habits) {
    mTitles = new ArrayList<>();
    this.habits = habits;
    // Titles are built index for index from habits, so title i names page i.
    for (int i = 0; i < habits.size(); i++) {
      mTitles.add(habits.get(i).getHABIT_CLASS_NAME());
    }
    // viewPager is null once the view bindings are cleared by unbind, so a response arriving after
    // that stops here without touching views.
    if (viewPager == null) {
      return;
    }
    // Keeps two pages on each side of the current one instantiated rather than destroyed as the
    // user swipes.
    viewPager.setOffscreenPageLimit(2);

    // A fresh adapter is created on every reload; getChildFragmentManager ties the page fragments
    // to this fragment rather than to the activity.
    viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
    // Tab labels are taken from the adapter's getPageTitle once the pager is linked.
    slidingTabLayout.setupWithViewPager(viewPager);
    DensityUtil.dynamicSetTabLayoutMode(slidingTabLayout);

  }


  @Override
  public boolean isViewBeingDragged(MotionEvent event) {
    // Only the page currently shown is consulted; a page whose fragment has not registered yet
    // reports no drag.
    ScrollableListener listener = mScrollableListenerArrays.get(viewPager.getCurrentItem());
    if (listener == null) {
      return false;
    }

    return listener.isViewBeingDragged(event);
  }

  @Override
  public void onMoveStarted(float y) {

  }

  @Override
  public void onMove(float deltaX, float deltaY) {

    // Proposed header offset after this move, where 0 is fully expanded and -mHeaderHeight fully
    // folded.
    float currentY = ViewCompat.getTranslationY(mHeaderLayoutView) + deltaY;

    // Values beyond either end snap to that end with a zero-length animation, so the header never
    // leaves its range. With mHeaderHeight 200: currentY 20 expands, -230 folds, and -80 moves the
    // header to -80 and the pager to 120.
    if (currentY >= 0) {
      headerExpand(0);

    } else if (currentY <= -mHeaderHeight) {
      headerFold(0);

    } else {
      // Zero duration applies the offset at once, so the header tracks the finger.
      ViewCompat.animate(mHeaderLayoutView).translationY(currentY).setDuration(0).start();
      ViewCompat.animate(viewPager).translationY(currentY + mHeaderHeight).setDuration(0).start();

    }
  }

  @Override
  public void onMoveEnded(boolean isFling, float velocityY) {
    // After release the header settles at whichever end the gesture chose.
    float currentY = ViewCompat.getTranslationY(mHeaderLayoutView);

    // Already resting at one end, so there is nothing to animate.
    if (currentY == 0 || currentY == -mHeaderHeight) {
      return;
    }

    // Initial minus last Y below -mTouchSlop means the finger moved down by more than the slop,
    // which expands; moving up by more than the slop folds.
    if (mViewPagerHeaderHelper.getInitialMotionY() - mViewPagerHeaderHelper.getLastMotionY() < -mTouchSlop) {
      headerExpand(headerMoveDuration(true, currentY, isFling, velocityY));

    } else if (mViewPagerHeaderHelper.getInitialMotionY() - mViewPagerHeaderHelper.getLastMotionY() > mTouchSlop) {
      headerFold(headerMoveDuration(false, currentY, isFling, velocityY));

    } else {
      // Drags within the slop settle by position: more than half visible expands. With
      // mHeaderHeight 200, currentY -90 is above -100 and expands, while -130 folds.
      if (currentY > -mHeaderHeight / 2F) {
        headerExpand(headerMoveDuration(true, currentY, isFling, velocityY));

      } else {
        headerFold(headerMoveDuration(false, currentY, isFling, velocityY));
      }
    }
  }

  // On a fling, the duration follows the remaining distance and the fling speed, capped at DEFAULT_DURATION.
  private long headerMoveDuration(boolean isExpand, float currentY, boolean isFling, float velocityY) {
    long duration = DEFAULT_DURATION;

    if (isFling) {
      // The distance left to travel is measured toward the target end. For example, with a height
      // of 200 and a currentY of -50, expanding has 50 px left and folding has 150.
      float distance = isExpand ? Math.abs(currentY) : Math.abs(mHeaderHeight) - Math.abs(currentY);
      // distance / (|velocityY| / 1000) * 1.5; for example 150 px with velocityY 3000 gives 150 /
      // 3 = 50, times 1.5 = 75 ms. A zero velocityY makes the quotient infinite, the cast yields
      // Long.MAX_VALUE, and the cap below brings it back to 300.
      duration = (long) ((distance / (Math.abs(velocityY) / 1000F)) * DEFAULT_DAMPING);

      // Slow flings are capped so the header never takes longer than the non-fling default.
      if (duration > DEFAULT_DURATION) {
        duration = DEFAULT_DURATION;
      }
    }
    return duration;
  }

  /**
   * Header and pager animate with the same duration and interpolator so they move in step; the
   * pager ends at the top while the header slides its full height upward, and the helper is told
   * the header is folded.
   */
  private void headerFold(long duration) {
    ViewCompat.animate(mHeaderLayoutView).translationY(-mHeaderHeight).setDuration(duration).setInterpolator
            (mInterpolator).start();

    ViewCompat.animate(viewPager).translationY(0).setDuration(duration).setInterpolator(mInterpolator).start();

    mViewPagerHeaderHelper.setHeaderExpand(false);
  }

  /**
   * Mirror of headerFold: the header returns to 0, the pager moves down by mHeaderHeight, and the
   * helper is told the header is expanded.
   */
  private void headerExpand(long duration) {
    ViewCompat.animate(mHeaderLayoutView).translationY(0).setDuration(duration).setInterpolator(mInterpolator)
            .start();

    ViewCompat.animate(viewPager).translationY(mHeaderHeight).setDuration(duration).setInterpolator(mInterpolator)
            .start();

    mViewPagerHeaderHelper.setHeaderExpand(true);
  }

  @Override
  public void onFragmentAttached(ScrollableListener scrollableListener, int position) {
    // put replaces any earlier listener stored at the same position.
    mScrollableListenerArrays.put(position, scrollableListener);
  }

  @Override
  public void onFragmentDetached(ScrollableListener scrollableListener, int position) {
    // Removal is by position only; the passed listener is not compared with the stored one.
    mScrollableListenerArrays.remove(position);
  }

  @OnClick({R.id.iv_search, R.id.habit_lib_duowei_notice_bg, R.id.iv_habit_img1, R.id.iv_habit_img2,R.id.iv_habit_img3,R.id.iv_habit_img4,R.id.iv_habit_img5,R.id.iv_habit_img6
          ,R.id.iv_habit_img7,R.id.iv_habit_img8})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_search:

        String searchStr = etSearchContent.getText().toString();
        // Empty input shows a toast and stays on this screen.
        if (TextUtils.isEmpty(searchStr)) {
          this.showToast("请输入搜索内容");
          return;
        }
        // The field is cleared before HabitSearchActivity starts; the query travels in the
        // searchkey extra.
        etSearchContent.setText("");
        etSearchContent.clearFocus();
        startActivity(new Intent(activity, HabitSearchActivity.class).putExtra("searchkey", searchStr));
        break;
      // Tapping the notice background hides the notice line; tapping any of the eight habit images
      // shows it.
      case R.id.habit_lib_duowei_notice_bg:
        duoweiNoticeLine.setVisibility(View.GONE);
        break;
      case R.id.iv_habit_img1:
        duoweiNoticeLine.setVisibility(View.VISIBLE);
        break;
      case R.id.iv_habit_img2:
        duoweiNoticeLine.setVisibility(View.VISIBLE);
        break;
      case R.id.iv_habit_img3:
        duoweiNoticeLine.setVisibility(View.VISIBLE);
        break;
      case R.id.iv_habit_img4:
        duoweiNoticeLine.setVisibility(View.VISIBLE);
        break;
      case R.id.iv_habit_img5:
        duoweiNoticeLine.setVisibility(View.VISIBLE);
        break;
      case R.id.iv_habit_img6:
        duoweiNoticeLine.setVisibility(View.VISIBLE);
        break;
      case R.id.iv_habit_img7:
        duoweiNoticeLine.setVisibility(View.VISIBLE);
        break;
      case R.id.iv_habit_img8:
        duoweiNoticeLine.setVisibility(View.VISIBLE);
        break;

    }
  }

  /**
   * getCount and getPageTitle read habits and mTitles by the same position, so both lists must
   * stay the same length, which initViewPageAndTab keeps by filling them together.
   */
  private class ViewPagerAdapter extends FragmentStatePagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Each page fragment receives its position and the category bean at that position.
      return HabitListItemFragment.newInstance(position,habits.get(position));
    }

    @Override
    public int getCount() {
      return habits.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // Appending "" turns a null title into the string "null" rather than passing null to the
      // tab.
      return mTitles.get(position) + "";
    }

  }
}
