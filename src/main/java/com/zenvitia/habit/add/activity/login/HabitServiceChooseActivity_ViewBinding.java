/*
 * Binds HabitServiceChooseActivity's three text fields to views under the source view and gives
 * three more views debounced click listeners that call onClick. unbind nulls the fields, removes
 * the listeners and throws if it is called a second time.
 */
package com.zenvitia.habit.add.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class HabitServiceChooseActivity_ViewBinding<T extends HabitServiceChooseActivity> implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which also serves as the cleared marker.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View view2131297477;

  private View view2131297480;

  private View view2131297481;

  @UiThread
  public HabitServiceChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is absent or is not a TextView.
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content_3, "field 'tvContent3'", TextView.class);
    View view;
    // These three views are click targets only, so they are found without a type check or field
    // assignment.
    view = Utils.findRequiredView(source, R.id.stv_input_class_id, "method 'onClick'");
    view2131297477 = view;
    // Debouncing drops rapid repeat taps, so one double tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_order_family, "method 'onClick'");
    view2131297480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_white_apply_info, "method 'onClick'");
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call would otherwise fail on the listener views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;

    // Clearing listeners and fields stops the views from keeping the activity reachable.
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
    view2131297480.setOnClickListener(null);
    view2131297480 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;

    this.target = null;
  }
}
