/*
 * Connects the activity's layout to its fields and routes clicks to its onClick. The constructor
 * looks up eight views by id and stores them in the target. It also puts a debouncing listener on
 * four views, each of which calls target.onClick. unbind nulls those fields, detaches the
 * listeners and clears the target, and the four view fields are kept only so that unbind can reach
 * those views again.
 */
package com.zenvitia.habit.ui.kaoqin;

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

public class KaoqinReceiverSettingActicity_ViewBinding<T extends KaoqinReceiverSettingActicity> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  protected T target;

  /**
   * The four fields hold the views that got click listeners: the back button, the photo row, the
   * relationship row and the save button.
   */
  private View view2131296704;

  private View view2131297044;

  private View view2131297045;

  private View view2131296387;

  @UiThread
  public KaoqinReceiverSettingActicity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.iv_kaoqin_timecard_head = Utils.findRequiredViewAsType(source, R.id.iv_kaoqin_timecard_head, "field 'iv_kaoqin_timecard_head'", ImageView.class);
    target.tv_kaoqin_timecard_true_name = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_timecard_true_name, "field 'tv_kaoqin_timecard_true_name'", TextView.class);
    target.tv_kaoqin_timecard_school_name = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_timecard_school_name, "field 'tv_kaoqin_timecard_school_name'", TextView.class);
    target.tv_kaoqin_timecard_school_class = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_timecard_school_class, "field 'tv_kaoqin_timecard_school_class'", TextView.class);
    target.iv_kaoqin_receriver_real_head_pic = Utils.findRequiredViewAsType(source, R.id.iv_kaoqin_receriver_real_head_pic, "field 'iv_kaoqin_receriver_real_head_pic'", CircleImageView.class);
    target.tv_kaoqin_receriver_relationship = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_receriver_relationship, "field 'tv_kaoqin_receriver_relationship'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296704 = view;
    // The debouncing listener drops rapid repeat taps before handing the view to the activity's
    // switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaoqin_receriver_real_head_pic, "method 'onClick'");
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaoqin_receriver_relationship, "method 'onClick'");
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kaoqin_receiver_save, "method 'onClick'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws, because the target is already null after the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivRight = null;
    target.iv_kaoqin_timecard_head = null;
    target.tv_kaoqin_timecard_true_name = null;
    target.tv_kaoqin_timecard_school_name = null;
    target.tv_kaoqin_timecard_school_class = null;
    target.iv_kaoqin_receriver_real_head_pic = null;
    target.tv_kaoqin_receriver_relationship = null;

    // Detaching the listeners removes their reference to the activity, so the views no longer keep
    // it alive.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;

    this.target = null;
  }
}
