/*
 * Binds the views of a CompleteMyInfoActivity to its fields and sends clicks on five of them to
 * the activity's single onClick(View) method. The constructor takes the activity and the root view
 * to search, and looks every id up at once. Each clickable view is also kept in a private field so
 * that unbind can detach its listener after the activity's own fields are cleared. unbind clears
 * every field it set, then the listeners, then target. It may be called once per binding; a second
 * call throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * target is the only link to the activity, and it is set to null when bindings are cleared; unbind
 * uses that null to tell that it has already run.
 */
public class CompleteMyInfoActivity_ViewBinding<T extends CompleteMyInfoActivity> implements Unbinder {
  protected T target;

  /**
   * This is a second reference to the back arrow. It is needed because unbind nulls target.ivBack
   * before it removes the listener, so it needs its own handle to the view.
   */
  private View ivBackView;

  private View llChangeXingbieView;

  private View llChangeShengriView;

  private View llChangeHeadView;

  private View llChangeNameView;

  /**
   * Each findRequired lookup throws IllegalStateException if the id is absent under source, and
   * castView throws if the view is not of the stated class. The quoted description names the field
   * in that message, so a layout that lacks any of these ids fails here rather than later with a
   * null field.
   */
  @UiThread
  public CompleteMyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused as a scratch variable for each view that also gets a click listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has handled the previous debounced click, so a double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same method and pass the clicked view, so the activity
        // has to tell them apart by id.
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_xingbie, "field 'llChangeXingbie' and method 'onClick'");
    target.llChangeXingbie = Utils.castView(view, R.id.ll_change_xingbie, "field 'llChangeXingbie'", LinearLayout.class);
    llChangeXingbieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_shengri, "field 'llChangeShengri' and method 'onClick'");
    target.llChangeShengri = Utils.castView(view, R.id.ll_change_shengri, "field 'llChangeShengri'", LinearLayout.class);
    llChangeShengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChangeArea = Utils.findRequiredViewAsType(source, R.id.ll_change_area, "field 'llChangeArea'", LinearLayout.class);
    target.llChangeSchool = Utils.findRequiredViewAsType(source, R.id.ll_change_school, "field 'llChangeSchool'", LinearLayout.class);
    target.llChangeNianji = Utils.findRequiredViewAsType(source, R.id.ll_change_nianji, "field 'llChangeNianji'", LinearLayout.class);
    target.tvShengri = Utils.findRequiredViewAsType(source, R.id.tv_shengri, "field 'tvShengri'", TextView.class);
    target.tvXingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
    target.tvNianji = Utils.findRequiredViewAsType(source, R.id.tv_nianji, "field 'tvNianji'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // These two rows take clicks but have no field on the activity; the private view field is the
    // only reference that unbind can use to remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_change_head, "method 'onClick'");
    llChangeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_name, "method 'onClick'");
    llChangeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // Calling unbind twice throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These only drop the activity's references; the views themselves stay in whatever hierarchy
    // holds them.
    target.toolbar = null;
    target.ivBack = null;
    target.tvRight = null;
    target.tv_name = null;
    target.llChangeXingbie = null;
    target.llChangeShengri = null;
    target.llChangeArea = null;
    target.llChangeSchool = null;
    target.llChangeNianji = null;
    target.tvShengri = null;
    target.tvXingbie = null;
    target.tvNianji = null;
    target.tvSchool = null;
    target.ivRight = null;
    target.civHead = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvArea = null;

    // Removing each listener drops the anonymous class's hold on target, so the views no longer
    // keep the activity reachable through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llChangeXingbieView.setOnClickListener(null);
    llChangeXingbieView = null;
    llChangeShengriView.setOnClickListener(null);
    llChangeShengriView = null;
    llChangeHeadView.setOnClickListener(null);
    llChangeHeadView = null;
    llChangeNameView.setOnClickListener(null);
    llChangeNameView = null;

    // Clearing target last is what makes any later unbind hit the check above.
    this.target = null;
  }
}
