/*
 * Connects jrdp_xz's view fields to the views in an inflated layout and releases them again. The
 * constructor looks up each of the eighteen view ids under source, checks its type and assigns it
 * to the matching field of target; a required view that is absent makes the lookup throw. unbind
 * sets every one of those fields back to null and clears target, so it can run only once per
 * binding.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.custom.view.FullScreenVideoView;

public class jrdp_xz_ViewBinding<T extends jrdp_xz> implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public jrdp_xz_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is what a lookup error names when this view is absent or of
    // another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.line_check1 = Utils.findRequiredViewAsType(source, R.id.line_check1, "field 'line_check1'", LinearLayout.class);
    target.line_check2 = Utils.findRequiredViewAsType(source, R.id.line_check2, "field 'line_check2'", LinearLayout.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", ImageView.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", ImageView.class);
    target.vv_class_dynamic_publish = Utils.findRequiredViewAsType(source, R.id.vv_class_dynamic_publish, "field 'vv_class_dynamic_publish'", FullScreenVideoView.class);
    target.rv_publish_dynamic_pic = Utils.findRequiredViewAsType(source, R.id.rv_publish_dynamic_pic, "field 'rv_publish_dynamic_pic'", RecyclerView.class);
    target.xzxgbut = Utils.findRequiredViewAsType(source, R.id.xzxgbut, "field 'xzxgbut'", Button.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.xzxsbut = Utils.findRequiredViewAsType(source, R.id.xzxsbut, "field 'xzxsbut'", Button.class);
    target.xzdxs = Utils.findRequiredViewAsType(source, R.id.xzdxs, "field 'xzdxs'", RelativeLayout.class);
    target.xzdxsxm = Utils.findRequiredViewAsType(source, R.id.xzdxsxm, "field 'xzdxsxm'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", EditText.class);
    target.xzdxgtex = Utils.findRequiredViewAsType(source, R.id.xzdxgtex, "field 'xzdxgtex'", TextView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind hits this check because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.iv_back = null;
    target.tv_title = null;
    target.iv_right = null;
    target.tv_right = null;
    target.line_check1 = null;
    target.line_check2 = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.vv_class_dynamic_publish = null;
    target.rv_publish_dynamic_pic = null;
    target.xzxgbut = null;
    target.time = null;
    target.xzxsbut = null;
    target.xzdxs = null;
    target.xzdxsxm = null;
    target.tv_content = null;
    target.xzdxgtex = null;
    target.line_root = null;

    // Clearing target is what makes a repeated unbind throw.
    this.target = null;
  }
}
