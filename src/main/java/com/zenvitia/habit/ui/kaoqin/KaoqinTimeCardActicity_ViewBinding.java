/*
 * Connects KaoqinTimeCardActicity to its inflated layout. The constructor looks up each annotated
 * view by id in source, assigns it to the target's field, and routes clicks on the back and bind
 * views to target.onClick. unbind undoes all of this and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.zenvitia.habit.ui.kaoqin;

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
import com.zenvitia.habit.widget.MyListView;

public class KaoqinTimeCardActicity_ViewBinding<T extends KaoqinTimeCardActicity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind checks it for null to detect whether it
   * has already run.
   */
  protected T target;

  /**
   * Keeps the back view found below, so that unbind can remove its click listener.
   */
  private View view2131296704;

  /**
   * Keeps the bind button found below, for the same reason.
   */
  private View view2131296380;

  @UiThread
  public KaoqinTimeCardActicity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing from source or
    // the view has a different type, so the layout must be set before binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.list_kaoqin_timecard = Utils.findRequiredViewAsType(source, R.id.list_kaoqin_timecard, "field 'list_kaoqin_timecard'", MyListView.class);
    target.iv_kaoqin_timecard_head = Utils.findRequiredViewAsType(source, R.id.iv_kaoqin_timecard_head, "field 'iv_kaoqin_timecard_head'", ImageView.class);
    target.tv_kaoqin_timecard_true_name = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_timecard_true_name, "field 'tv_kaoqin_timecard_true_name'", TextView.class);
    target.tv_kaoqin_timecard_school_class = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_timecard_school_class, "field 'tv_kaoqin_timecard_school_class'", TextView.class);
    target.tv_kaoqin_timecard_school_name = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_timecard_school_name, "field 'tv_kaoqin_timecard_school_name'", TextView.class);
    target.tv_kaoqin_timecard_binded = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_timecard_binded, "field 'tv_kaoqin_timecard_binded'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ll_kaoqin_binded_card = Utils.findRequiredViewAsType(source, R.id.ll_kaoqin_binded_card, "field 'll_kaoqin_binded_card'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296704 = view;
    // DebouncingOnClickListener drops rapid repeat taps, and the id of the clicked view is passed
    // on so that onClick's switch can tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kaoqin_bind, "method 'onClick'");
    view2131296380 = view;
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
    // Guards against a second unbind, since every field below has already been cleared by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.list_kaoqin_timecard = null;
    target.iv_kaoqin_timecard_head = null;
    target.tv_kaoqin_timecard_true_name = null;
    target.tv_kaoqin_timecard_school_class = null;
    target.tv_kaoqin_timecard_school_name = null;
    target.tv_kaoqin_timecard_binded = null;
    target.ll_empty = null;
    target.ll_kaoqin_binded_card = null;

    // Removing the listeners lets the views stop pointing back at the activity through target.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;

    this.target = null;
  }
}
