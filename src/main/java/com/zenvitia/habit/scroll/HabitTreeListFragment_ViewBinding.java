/*
 * Binds a HabitTreeListFragment's annotated fields to views found under a source view, and routes
 * clicks on the search icon, the notice background and the eight habit images to the fragment's
 * onClick. The constructor does every lookup and listener setup at once. unbind later nulls the
 * same fields, removes the listeners and clears target, after which a second unbind throws. Each
 * clickable view is also kept in a field of this class, so unbind can still reach it after the
 * fragment's own fields are nulled.
 */
package com.zenvitia.habit.scroll;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class HabitTreeListFragment_ViewBinding<T extends HabitTreeListFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Held apart from the fragment's fields because unbind nulls those fields before it removes
   * listeners through these.
   */
  private View habitImg1ClickView;
  private View habitImg2ClickView;
  private View habitImg3ClickView;
  private View habitImg4ClickView;
  private View habitImg5ClickView;
  private View habitImg6ClickView;
  private View habitImg7ClickView;
  private View habitImg8ClickView;

  private View searchClickView;

  private View duoweiNoticeBgClickView;

  @UiThread
  public HabitTreeListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    // castView checks that the found view is an ImageView; the description mentions onClick
    // because the same view also gets the click binding.
    target.iv_habit_img1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_habit_img1, "field 'iv_habit_img1' and method 'onClick'"), R.id.iv_habit_img1, "field 'iv_habit_img1'", ImageView.class);
    habitImg1ClickView= (View) target.iv_habit_img1;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not run
    // onClick twice.
    habitImg1ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_habit_img2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_habit_img2, "field 'iv_habit_img2' and method 'onClick'"), R.id.iv_habit_img2, "field 'iv_habit_img2'", ImageView.class);
    habitImg2ClickView= (View) target.iv_habit_img2;
    habitImg2ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_habit_img3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_habit_img3, "field 'iv_habit_img3' and method 'onClick'"), R.id.iv_habit_img3, "field 'iv_habit_img3'", ImageView.class);
    habitImg3ClickView= (View) target.iv_habit_img3;
    habitImg3ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.iv_habit_img4 = Utils.castView(Utils.findRequiredView(source, R.id.iv_habit_img4, "field 'iv_habit_img4' and method 'onClick'"), R.id.iv_habit_img4, "field 'iv_habit_img4'", ImageView.class);
    habitImg4ClickView= (View) target.iv_habit_img4;
    habitImg4ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.iv_habit_img5 = Utils.castView(Utils.findRequiredView(source, R.id.iv_habit_img5, "field 'iv_habit_img5' and method 'onClick'"), R.id.iv_habit_img5, "field 'iv_habit_img5'", ImageView.class);
    habitImg5ClickView= (View) target.iv_habit_img5;
    habitImg5ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_habit_img6 = Utils.castView(Utils.findRequiredView(source, R.id.iv_habit_img6, "field 'iv_habit_img6' and method 'onClick'"), R.id.iv_habit_img6, "field 'iv_habit_img6'", ImageView.class);
    habitImg6ClickView= (View) target.iv_habit_img6;
    habitImg6ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_habit_img7 = Utils.castView(Utils.findRequiredView(source, R.id.iv_habit_img7, "field 'iv_habit_img7' and method 'onClick'"), R.id.iv_habit_img7, "field 'iv_habit_img7'", ImageView.class);
    habitImg7ClickView= (View) target.iv_habit_img7;
    habitImg7ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.iv_habit_img8 = Utils.castView(Utils.findRequiredView(source, R.id.iv_habit_img8, "field 'iv_habit_img8' and method 'onClick'"), R.id.iv_habit_img8, "field 'iv_habit_img8'", ImageView.class);
    habitImg8ClickView= (View) target.iv_habit_img8;
    habitImg8ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The notice background is stored both on the fragment and in duoweiNoticeBgClickView, the
    // second one for unbind.
    View duoweiBgView = Utils.findRequiredView(source, R.id.habit_lib_duowei_notice_bg, "field 'duoweiNoticebg' and method 'onClick'");
    target.duoweiNoticebg = duoweiBgView;
    duoweiNoticeBgClickView = duoweiBgView;
    duoweiBgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The notice line only gets a field and no click listener; onClick toggles its visibility.
    target.duoweiNoticeLine = Utils.findRequiredView(source, R.id.habit_lib_duowei_notice_line, "field 'duoweiNoticeLine'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'viewPager'", ViewPager.class);


    // The search icon has no field on the fragment, so searchClickView is the only reference
    // unbind can use.
    View searchView = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    searchClickView = searchView;
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once viewPager is null, fragment code that checks it, as initViewPageAndTab does, stops
    // early.
    target.iv_back=null;
    target.etSearchContent=null;
    target.iv_habit_img1=null;
    target.iv_habit_img2=null;
    target.iv_habit_img3=null;
    target.iv_habit_img4=null;
    target.iv_habit_img5=null;
    target.iv_habit_img6=null;
    target.iv_habit_img7=null;
    target.iv_habit_img8=null;
    target.duoweiNoticebg=null;
    target.duoweiNoticeLine=null;
    target.viewPager=null;
    // Listeners are removed through the saved click views, since the matching fragment fields are
    // already null here.
    habitImg1ClickView.setOnClickListener(null);
    habitImg1ClickView=null;
    habitImg2ClickView.setOnClickListener(null);
    habitImg2ClickView=null;
    habitImg3ClickView.setOnClickListener(null);
    habitImg3ClickView=null;
    habitImg4ClickView.setOnClickListener(null);
    habitImg4ClickView=null;
    habitImg5ClickView.setOnClickListener(null);
    habitImg5ClickView=null;
    habitImg6ClickView.setOnClickListener(null);
    habitImg6ClickView=null;
    habitImg7ClickView.setOnClickListener(null);
    habitImg7ClickView=null;
    habitImg8ClickView.setOnClickListener(null);
    habitImg8ClickView=null;
    duoweiNoticeBgClickView.setOnClickListener(null);
    duoweiNoticeBgClickView=null;
    searchClickView.setOnClickListener(null);
    searchClickView=null;
    // Clearing target marks this binding as spent, which the check at the top relies on.
    this.target = null;
  }
}
