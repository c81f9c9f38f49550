/*
 * Connects KaoqinLeaveAddActicity to its layout. The constructor looks up each view in source by
 * id and stores it in the activity's field. For clickable views it also installs a listener that
 * forwards to target.onClick. Those clicked views are kept in the view fields here so unbind can
 * detach their listeners. unbind reverses the constructor and can run only once, after which the
 * activity's view fields are null.
 */
package com.zenvitia.habit.ui.kaoqin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class KaoqinLeaveAddActicity_ViewBinding<T extends KaoqinLeaveAddActicity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Views that received a click listener, kept only so unbind can remove it. The back and save
   * buttons have no activity field and are held only in these fields.
   */
  private View view2131297874;
  private View view2131297873;
  private View view2131297218;
  private View view2131297217;
  private View view2131297220;
  private View view2131297221;
  private View view2131297219;
  private View view2131296704;
  private View view2131296387;

  @UiThread
  public KaoqinLeaveAddActicity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or has another type, so a
    // layout mismatch shows up when the screen opens rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tv_kaoqin_leave_apply_child_name = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_leave_apply_child_name, "field 'tv_kaoqin_leave_apply_child_name'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field type,
    // stored, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_kaoqin_leave_apply_start_time, "field 'tv_kaoqin_leave_apply_start_time' and method 'onClick'");
    target.tv_kaoqin_leave_apply_start_time = Utils.castView(view, R.id.tv_kaoqin_leave_apply_start_time, "field 'tv_kaoqin_leave_apply_start_time'", TextView.class);
    view2131297874 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling target.onClick,
    // which tells the views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaoqin_leave_apply_end_time, "field 'tv_kaoqin_leave_apply_end_time' and method 'onClick'");
    target.tv_kaoqin_leave_apply_end_time = Utils.castView(view, R.id.tv_kaoqin_leave_apply_end_time, "field 'tv_kaoqin_leave_apply_end_time'", TextView.class);
    view2131297873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_kaoqin_leave_apply_count = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_leave_apply_count, "field 'tv_kaoqin_leave_apply_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_kaoqin_leave_apply_resaon_ill, "field 'rb_kaoqin_leave_apply_resaon_ill' and method 'onClick'");
    target.rb_kaoqin_leave_apply_resaon_ill = Utils.castView(view, R.id.rb_kaoqin_leave_apply_resaon_ill, "field 'rb_kaoqin_leave_apply_resaon_ill'", RadioButton.class);
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_kaoqin_leave_apply_resaon_donot_wish, "field 'rb_kaoqin_leave_apply_resaon_donot_wish' and method 'onClick'");
    target.rb_kaoqin_leave_apply_resaon_donot_wish = Utils.castView(view, R.id.rb_kaoqin_leave_apply_resaon_donot_wish, "field 'rb_kaoqin_leave_apply_resaon_donot_wish'", RadioButton.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_kaoqin_leave_apply_resaon_trip, "field 'rb_kaoqin_leave_apply_resaon_trip' and method 'onClick'");
    target.rb_kaoqin_leave_apply_resaon_trip = Utils.castView(view, R.id.rb_kaoqin_leave_apply_resaon_trip, "field 'rb_kaoqin_leave_apply_resaon_trip'", RadioButton.class);
    view2131297220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_kaoqin_leave_apply_resaon_weather, "field 'rb_kaoqin_leave_apply_resaon_weather' and method 'onClick'");
    target.rb_kaoqin_leave_apply_resaon_weather = Utils.castView(view, R.id.rb_kaoqin_leave_apply_resaon_weather, "field 'rb_kaoqin_leave_apply_resaon_weather'", RadioButton.class);
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_kaoqin_leave_apply_resaon_other, "field 'rb_kaoqin_leave_apply_resaon_other' and method 'onClick'");
    target.rb_kaoqin_leave_apply_resaon_other = Utils.castView(view, R.id.rb_kaoqin_leave_apply_resaon_other, "field 'rb_kaoqin_leave_apply_resaon_other'", RadioButton.class);
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_kaoqin_leave_apply_reason = Utils.findRequiredViewAsType(source, R.id.et_kaoqin_leave_apply_reason, "field 'et_kaoqin_leave_apply_reason'", EditText.class);
    // Back and save are click-only: nothing is assigned on the activity, only the stored view and
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296704 = view;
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast here because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's view references, so any use of them after unbind
    // sees null.
    target.tvTitle = null;
    target.ivRight = null;
    target.tv_kaoqin_leave_apply_child_name = null;
    target.tv_kaoqin_leave_apply_start_time = null;
    target.tv_kaoqin_leave_apply_end_time = null;
    target.tv_kaoqin_leave_apply_count = null;
    target.rb_kaoqin_leave_apply_resaon_ill = null;
    target.rb_kaoqin_leave_apply_resaon_donot_wish = null;
    target.rb_kaoqin_leave_apply_resaon_trip = null;
    target.rb_kaoqin_leave_apply_resaon_weather = null;
    target.rb_kaoqin_leave_apply_resaon_other = null;
    target.et_kaoqin_leave_apply_reason = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    view2131297874.setOnClickListener(null);
    view2131297874 = null;
    view2131297873.setOnClickListener(null);
    view2131297873 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297220.setOnClickListener(null);
    view2131297220 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;

    // Clearing target last makes any later unbind throw instead of touching null fields.
    this.target = null;
  }
}
