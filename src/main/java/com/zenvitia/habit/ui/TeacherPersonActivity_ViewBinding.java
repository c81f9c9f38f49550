/*
 * Connects TeacherPersonActivity's 19 @BindView fields to the views of an inflated layout, and
 * clears them again. The constructor looks up each id under source, casts the view to the field's
 * type and assigns it straight into the target's fields. That direct access is why those fields
 * cannot be private in the activity. unbind nulls every one of those fields and then the target
 * reference, and it may be called only once.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.widget.XScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T so a subclass of TeacherPersonActivity can use the same bindings.
 */
public class TeacherPersonActivity_ViewBinding<T extends TeacherPersonActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; unbind checks it to reject a second call.
   */
  protected T target;

  @UiThread
  public TeacherPersonActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the given field description, when the id is missing
    // under source or the view has another type. A layout that drops or retypes one of these ids
    // therefore fails here, at bind time.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.t6, "field 't6'", TextView.class);
    target.t7 = Utils.findRequiredViewAsType(source, R.id.t7, "field 't7'", TextView.class);
    target.t8 = Utils.findRequiredViewAsType(source, R.id.t8, "field 't8'", TextView.class);
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    target.num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'num3'", TextView.class);
    target.num4 = Utils.findRequiredViewAsType(source, R.id.num4, "field 'num4'", TextView.class);
    target.tv_banji = Utils.findRequiredViewAsType(source, R.id.tv_banji, "field 'tv_banji'", TextView.class);
    target.iv_banji_bg = Utils.findRequiredViewAsType(source, R.id.iv_banji_bg, "field 'iv_banji_bg'", ImageView.class);
    target.iv_fragment_my_bg = Utils.findRequiredViewAsType(source, R.id.iv_fragment_my_bg, "field 'iv_fragment_my_bg'", ImageView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", XScrollView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.t5 = null;
    target.t6 = null;
    target.t7 = null;
    target.t8 = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.tv_banji = null;
    target.iv_banji_bg = null;
    target.iv_fragment_my_bg = null;
    target.civ_head = null;
    target.tv_nick_name = null;
    target.scroll = null;
    target.img = null;

    // Cleared last, so this binder no longer holds the activity once every view field is gone.
    this.target = null;
  }
}
