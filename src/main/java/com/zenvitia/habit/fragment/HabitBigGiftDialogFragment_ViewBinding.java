/*
 * Connects HabitBigGiftDialogFragment's views to its fields and its five clickable views to
 * btnClick, and undoes both in unbind. The constructor looks up each id in the inflated source
 * view and fails when one is absent. The clickable views are also kept in this object's own
 * fields, so unbind can still detach their listeners after the fragment's fields have been
 * cleared. unbind may run only once, because a second call finds target already null and throws.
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

public class HabitBigGiftDialogFragment_ViewBinding<T extends HabitBigGiftDialogFragment> implements Unbinder {
  /**
   * Set in the constructor and kept until unbind; it is null only after unbinding.
   */
  protected T target;

  /**
   * Each of these five fields holds one clickable view found in the constructor, so that its
   * listener can be removed in unbind.
   */
  private View view2131296755;

  private View view2131296756;

  private View view2131297401;

  private View view2131296460;

  private View view2131296459;

  @UiThread
  public HabitBigGiftDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_habit_gitf1, "field 'iv_habit_gitf1' and method 'btnClick'");
    target.iv_habit_gitf1 = Utils.castView(view, R.id.iv_habit_gitf1, "field 'iv_habit_gitf1'", ImageView.class);
    view2131296756 = view;
    // Every listener passes the clicked view to btnClick, which switches on its id; the debouncing
    // base class filters clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_habit_gitf, "field 'iv_habit_gitf' and method 'btnClick'");
    target.iv_habit_gitf = Utils.castView(view, R.id.iv_habit_gitf, "field 'iv_habit_gitf'", ImageView.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'btnClick'");
    target.close = view;
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close1, "field 'close1' and method 'btnClick'");
    target.close1 = view;
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'btnClick'");
    target.share = view;
    view2131297401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The remaining views are only looked up and cast to their field types; they get no listeners.
    target.light = Utils.findRequiredViewAsType(source, R.id.light, "field 'light'", ImageView.class);
    target.iv_gift_pic = Utils.findRequiredViewAsType(source, R.id.iv_gift_pic, "field 'iv_gift_pic'", ImageView.class);
    target.shareLine = Utils.findRequiredView(source, R.id.shareLine, "field 'shareLine'");
    target.mainline = Utils.findRequiredView(source, R.id.mainline, "field 'mainline'");
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CircleImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.sqcode = Utils.findRequiredViewAsType(source, R.id.sqcode, "field 'sqcode'", ImageView.class);
    target.mainline1 = Utils.findRequiredViewAsType(source, R.id.mainline1, "field 'mainline1'", ImageView.class);
    target.mainline2 = Utils.findRequiredViewAsType(source, R.id.mainline2, "field 'mainline2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_habit_gitf1 = null;
    target.iv_habit_gitf = null;
    target.close = null;
    target.close1 = null;
    target.share = null;
    target.light = null;
    target.iv_gift_pic = null;
    target.shareLine = null;
    target.mainline = null;
    target.pic = null;
    target.text = null;
    target.sqcode = null;
    target.mainline1 = null;
    target.mainline2 = null;

    // Listeners are removed from the stored views, which would otherwise keep holding the fragment
    // through the anonymous listeners.
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131297401.setOnClickListener(null);
    view2131297401 = null;

    this.target = null;
  }
}
