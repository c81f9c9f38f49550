/*
 * Binds a fragment's view fields to views found in an inflated layout, then clears them again on
 * request. The constructor looks up each id under the given root view and writes the result
 * straight into the target's fields: one plain bottom view, a notice image, a tree image and
 * twenty-one numbered apple images. unbind() reverses this by nulling each of those fields and the
 * stored target. It relies on the target saved by the constructor and may run only once per
 * binding.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

/**
 * Typed on T so the same binding also serves subclasses of the fragment. The fields are written
 * directly from this class, so they must not be private in the target.
 */
public class HabitTreeDefaultFragment_ViewBinding<T extends HabitTreeDefaultFragment> implements Unbinder {
  /**
   * Holds the fragment while bound and becomes null after unbind(), which is how a second unbind()
   * is detected.
   */
  protected T target;

  @UiThread
  public HabitTreeDefaultFragment_ViewBinding(T target, View source) {
    this.target = target;

    // view_bottom is taken as a plain View with no cast, while the other lookups also check the
    // view's type. Each lookup fails with an error naming the quoted field if the id is absent
    // from the layout.
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_notice, "field 'ivNotice'", ImageView.class);
    target.ivTree = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_tree, "field 'ivTree'", ImageView.class);
    // Apple ids run from iv_vp_habit_apple1 to iv_vp_habit_apple21, and each maps to the field
    // with the same number. Adding an apple to the layout therefore needs a matching field and a
    // matching line here and in unbind().
    target.habitApple1 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple1, "field 'habitApple1'", ImageView.class);
    target.habitApple2 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple2, "field 'habitApple2'", ImageView.class);
    target.habitApple3 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple3, "field 'habitApple3'", ImageView.class);
    target.habitApple4 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple4, "field 'habitApple4'", ImageView.class);
    target.habitApple5 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple5, "field 'habitApple5'", ImageView.class);
    target.habitApple6 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple6, "field 'habitApple6'", ImageView.class);
    target.habitApple7 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple7, "field 'habitApple7'", ImageView.class);
    target.habitApple8 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple8, "field 'habitApple8'", ImageView.class);
    target.habitApple9 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple9, "field 'habitApple9'", ImageView.class);
    target.habitApple10 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple10, "field 'habitApple10'", ImageView.class);
    target.habitApple11 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple11, "field 'habitApple11'", ImageView.class);
    target.habitApple12 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple12, "field 'habitApple12'", ImageView.class);
    target.habitApple13 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple13, "field 'habitApple13'", ImageView.class);
    target.habitApple14 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple14, "field 'habitApple14'", ImageView.class);
    target.habitApple15 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple15, "field 'habitApple15'", ImageView.class);
    target.habitApple16 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple16, "field 'habitApple16'", ImageView.class);
    target.habitApple17 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple17, "field 'habitApple17'", ImageView.class);
    target.habitApple18 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple18, "field 'habitApple18'", ImageView.class);
    target.habitApple19 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple19, "field 'habitApple19'", ImageView.class);
    target.habitApple20 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple20, "field 'habitApple20'", ImageView.class);
    target.habitApple21 = Utils.findRequiredViewAsType(source, R.id.iv_vp_habit_apple21, "field 'habitApple21'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, and then every view field is nulled, so the
    // fragment object no longer keeps the destroyed view hierarchy reachable.
    this.target = null;
    target.view_bottom = null;
    target.ivNotice = null;
    target.ivTree = null;
    target.habitApple1 = null;
    target.habitApple2 = null;
    target.habitApple3 = null;
    target.habitApple4 = null;
    target.habitApple5 = null;
    target.habitApple6 = null;
    target.habitApple7 = null;
    target.habitApple8 = null;
    target.habitApple9 = null;
    target.habitApple10 = null;
    target.habitApple11 = null;
    target.habitApple12 = null;
    target.habitApple13 = null;
    target.habitApple14 = null;
    target.habitApple15 = null;
    target.habitApple16 = null;
    target.habitApple17 = null;
    target.habitApple18 = null;
    target.habitApple19 = null;
    target.habitApple20 = null;
    target.habitApple21 = null;
  }
}
