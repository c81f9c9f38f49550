/*
 * ButterKnife binding for JoinCircleTipsDialogFragment. It fills the message text field and the
 * two button fields from the layout, and routes clicks on both buttons to onViewClicked through
 * debouncing listeners. Each button view is looked up once with findRequiredView, cast to TextView
 * for its field, and kept in a private field so unbind can detach its listener. unbind nulls the
 * three fields, removes both listeners and clears target, so it can run only once.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class JoinCircleTipsDialogFragment_ViewBinding<T extends JoinCircleTipsDialogFragment> implements Unbinder {
  protected T target;

    private View view2131297717;
    private View view2131297718;

  @UiThread
  public JoinCircleTipsDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

      target.tvDialogJoinCircleTips = Utils.findRequiredViewAsType(source, R.id.tv_dialog_join_circle_tips, "field 'tvDialogJoinCircleTips'", TextView.class);
      // The lookup message names both the field and the method because the same view serves both;
      // a missing id throws with that text.
      View view1 = Utils.findRequiredView(source, R.id.tv_dialog_join_circle_tips_cancle, "field 'tvDialogJoinCircleTipsCancle' and method 'onViewClicked'");
      target.tvDialogJoinCircleTipsCancle = Utils.castView(view1, R.id.tv_dialog_join_circle_tips_cancle, "field 'tvDialogJoinCircleTipsCancle'", TextView.class);
      view2131297717 = view1;
      view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
      View view2 = Utils.findRequiredView(source, R.id.tv_dialog_join_circle_tips_join, "field 'tvDialogJoinCircleTipsJoin' and method 'onViewClicked'");
      target.tvDialogJoinCircleTipsJoin = Utils.castView(view2, R.id.tv_dialog_join_circle_tips_join, "field 'tvDialogJoinCircleTipsJoin'", TextView.class);
      view2131297718 = view2;
      view2.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvDialogJoinCircleTips = null;
      target.tvDialogJoinCircleTipsCancle = null;
      target.tvDialogJoinCircleTipsJoin = null;

      view2131297717.setOnClickListener(null);
      view2131297717 = null;
      view2131297718.setOnClickListener(null);
      view2131297718 = null;

    this.target = null;
  }
}
