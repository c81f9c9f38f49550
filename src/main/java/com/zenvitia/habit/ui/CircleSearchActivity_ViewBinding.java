/*
 * Binds the views of a CircleSearchActivity layout to the activity's fields, and later clears
 * them. The constructor runs on the UI thread. It looks up each id under source and assigns the
 * typed view to the matching field of target. unbind sets each of those fields back to null and
 * drops the reference to target. The binding must be built before the fields are used, and unbind
 * may be called only once.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CircleSearchActivity_ViewBinding<T extends CircleSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CircleSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the requested class, so a layout mismatch shows up at bind time rather than as a
    // later null.
    target.llCircleSearchTosearch = Utils.findRequiredViewAsType(source, R.id.ll_circle_search_tosearch, "field 'llCircleSearchTosearch'", LinearLayout.class);
    target.rvCircleSearch = Utils.findRequiredViewAsType(source, R.id.rv_circle_search, "field 'rvCircleSearch'", XRecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etCircleSearchContent = Utils.findRequiredViewAsType(source, R.id.et_circle_search_content, "field 'etCircleSearchContent'", EditText.class);
    // The field tv_none is filled from the id tv_circle_search_none; the two names differ, so
    // renaming either side means updating this line.
    target.tv_none = Utils.findRequiredViewAsType(source, R.id.tv_circle_search_none, "field 'tv_none'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already released, so a second unbind throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCircleSearchTosearch = null;
    target.rvCircleSearch = null;
    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.etCircleSearchContent = null;
    target.tv_none = null;

    this.target = null;
  }
}
