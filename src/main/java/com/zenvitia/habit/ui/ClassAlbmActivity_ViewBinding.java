/*
 * Connects the six views of the album layout to ClassAlbmActivity's fields with the ButterKnife
 * helpers. Each lookup throws if its id is missing or its type does not match. No listeners are
 * attached here. unbind nulls the same fields and then clears target, so a second call throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class ClassAlbmActivity_ViewBinding<T extends ClassAlbmActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassAlbmActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts. The quoted text names the field in the error
    // raised on failure.
    target.rvClassAlbm = Utils.findRequiredViewAsType(source, R.id.rv_class_albm, "field 'rvClassAlbm'", IRecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvClassAlbmPicNum = Utils.findRequiredViewAsType(source, R.id.tv_class_albm_pic_num, "field 'tvClassAlbmPicNum'", TextView.class);
    target.tvClassAlbmVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_class_albm_video_num, "field 'tvClassAlbmVideoNum'", TextView.class);
    target.ivClassAlbmAdd = Utils.findRequiredViewAsType(source, R.id.iv_class_albm_add, "field 'ivClassAlbmAdd'", ImageView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvClassAlbm = null;
    target.ivBack = null;
    target.tvClassAlbmPicNum = null;
    target.tvClassAlbmVideoNum = null;
    target.ivClassAlbmAdd = null;
    target.line_root = null;

    this.target = null;
  }
}
