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

/**
 * Binds HabitShowDialogFragment's image, name, four text views and close view from a layout, and
 * forwards close clicks to the fragment's onClick through a debouncing listener. unbind nulls
 * those fields and detaches the listener. Calling it again throws.
 */
public class HabitShowDialogFragment_ViewBinding<T extends HabitShowDialogFragment> implements Unbinder {
  protected T target;

  /**
   * A second reference to the close view, held so unbind can still remove its listener after
   * target.close is nulled.
   */
  private View closeView;

  @UiThread
  public HabitShowDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_habit_name = Utils.findRequiredViewAsType(source, R.id.tv_habit_name, "field 'tv_habit_name'", TextView.class);
    target.iv_habitimg = Utils.findRequiredViewAsType(source, R.id.iv_habitimg, "field 'iv_habitimg'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    // close is stored as a plain View, so no cast is needed.
    target.close = view;
    closeView = view;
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
    // Reached on a repeated unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_habit_name = null;
    target.iv_habitimg = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.close = null;

    // Removing the listener breaks the view's path back to the target.
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
