/*
 * Connects HabitGiftDialogFragment to its inflated layout. The constructor looks up each view
 * field and checks its type, and it attaches debounced click listeners on close and share that
 * forward to btnClick. unbind reverses all of this and can run only once. Fields are assigned
 * before any listener is attached, so no click can reach a half-bound fragment.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HabitGiftDialogFragment_ViewBinding<T extends HabitGiftDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the close view so unbind can detach its listener.
   */
  private View view2131296459;

  /**
   * Keeps the share view so unbind can detach its listener.
   */
  private View view2131297401;

  @UiThread
  public HabitGiftDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view id or wrong view type throws at once, and the message names the field.
    target.iv_habit_bg = Utils.findRequiredViewAsType(source, R.id.iv_habit_bg, "field 'iv_habit_bg'", ImageView.class);
    target.iv_habit_tree = Utils.findRequiredViewAsType(source, R.id.iv_habit_tree, "field 'iv_habit_tree'", ImageView.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tv_jf'", TextView.class);
    target.jfline = Utils.findRequiredView(source, R.id.jfline, "field 'jfline'");
    target.shareLine = Utils.findRequiredView(source, R.id.shareLine, "field 'shareLine'");
    target.mainline = Utils.findRequiredView(source, R.id.mainline, "field 'mainline'");
    target.mainline1 = Utils.findRequiredViewAsType(source, R.id.mainline1, "field 'mainline1'", ImageView.class);
    target.mainline2 = Utils.findRequiredViewAsType(source, R.id.mainline2, "field 'mainline2'", ImageView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CircleImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.sqcode = Utils.findRequiredViewAsType(source, R.id.sqcode, "field 'sqcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'btnClick'");
    view2131296459 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call to btnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'btnClick'");
    view2131297401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_habit_bg = null;
    target.iv_habit_tree = null;
    target.tv_jf = null;
    target.jfline = null;
    target.shareLine = null;
    target.mainline = null;
    target.mainline1 = null;
    target.mainline2 = null;
    target.pic = null;
    target.text = null;
    target.sqcode = null;

    // Clearing the listeners drops their references to the fragment, so the views no longer lead
    // back to it.
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
  }
}
