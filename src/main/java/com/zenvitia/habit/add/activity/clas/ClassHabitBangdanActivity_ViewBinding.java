/*
 * Binds ClassHabitBangdanActivity's five @BindView fields and routes clicks on the count-rule text
 * to its no-argument onViewClicked, matching the @OnClick there. unbind clears the fields and that
 * one listener, and it may run only once.
 */
package com.zenvitia.habit.add.activity.clas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class ClassHabitBangdanActivity_ViewBinding<T extends ClassHabitBangdanActivity> implements Unbinder {
  protected T target;

  private View view2131297634;

  /**
   * The rule text is looked up once and used both as a field and as the click source; a missing id
   * or a wrong type throws here.
   */
  @UiThread
  public ClassHabitBangdanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvClassBangdanDate = Utils.findRequiredViewAsType(source, R.id.tv_class_bangdan_date, "field 'tvClassBangdanDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_class_bangdan_count_rule, "field 'tvClassBangdanCountRule' and method 'onViewClicked'");
    target.tvClassBangdanCountRule = Utils.castView(view, R.id.tv_class_bangdan_count_rule, "field 'tvClassBangdanCountRule'", TextView.class);
    view2131297634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.rlClassBangdanBg = Utils.findRequiredViewAsType(source, R.id.rl_class_bangdan_bg, "field 'rlClassBangdanBg'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvClassBangdanDate = null;
    target.tvClassBangdanCountRule = null;
    target.rlClassBangdanBg = null;
    target.recyclerView = null;
    target.ll_root = null;

    // Detaching the listener drops the captured target from the view before the field is nulled.
    view2131297634.setOnClickListener(null);
    view2131297634 = null;

    this.target = null;
  }
}
