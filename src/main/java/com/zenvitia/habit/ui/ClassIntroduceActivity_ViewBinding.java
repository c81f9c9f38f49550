/*
 * Wires ClassIntroduceActivity's views to its fields and sends clicks on the back icon and on the
 * right-hand text to its onViewClicked, which tells them apart by view id. The constructor fills
 * every bound field. unbind clears those fields and detaches the two click listeners.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.util.MyGridView;

public class ClassIntroduceActivity_ViewBinding<T extends ClassIntroduceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener attached here; tvRightView serves the same
   * purpose.
   */
  private View ivBackView;

  private View tvRightView;

  @UiThread
  public ClassIntroduceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before its previous click has been
    // reset on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivClassIntroducePic = Utils.findRequiredViewAsType(source, R.id.iv_class_introduce_pic, "field 'ivClassIntroducePic'", ImageView.class);
    target.tvClassIntroduceMenberCount = Utils.findRequiredViewAsType(source, R.id.tv_class_introduce_menber_count, "field 'tvClassIntroduceMenberCount'", TextView.class);
    target.llClassIntroduceMenber = Utils.findRequiredViewAsType(source, R.id.ll_class_introduce_menber, "field 'llClassIntroduceMenber'", LinearLayout.class);
    target.tvClassIntroduceEdit = Utils.findRequiredViewAsType(source, R.id.tv_class_introduce_edit, "field 'tvClassIntroduceEdit'", TextView.class);
    target.tvClassIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tv_class_introduce_content, "field 'tvClassIntroduceContent'", TextView.class);
    // Both grids are bound as MyGridView, so a layout element of another type fails the cast with
    // an error naming the field.
    target.rvClassIntroducePhoto = Utils.findRequiredViewAsType(source, R.id.rv_class_introduce_photo, "field 'rvClassIntroducePhoto'", MyGridView.class);
    target.lb = Utils.findRequiredViewAsType(source, R.id.lb, "field 'lb'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ivClassIntroducePic = null;
    target.tvClassIntroduceMenberCount = null;
    target.llClassIntroduceMenber = null;
    target.tvClassIntroduceEdit = null;
    target.tvClassIntroduceContent = null;
    target.rvClassIntroducePhoto = null;
    target.lb = null;

    // The listeners are removed so the views no longer call into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
