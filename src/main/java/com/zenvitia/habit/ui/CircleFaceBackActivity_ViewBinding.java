/*
 * ButterKnife view binding for CircleFaceBackActivity. The constructor looks up each required view
 * by id under source, casts it to the expected type and stores it in the activity's
 * package-visible field; a missing view or wrong type fails there. unbind nulls every bound field
 * and clears target, so a second unbind throws IllegalStateException.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class CircleFaceBackActivity_ViewBinding<T extends CircleFaceBackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CircleFaceBackActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the error reported when the view is missing.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etCircleFaceBackContent = Utils.findRequiredViewAsType(source, R.id.et_circle_faceBack_content, "field 'etCircleFaceBackContent'", EditText.class);
    target.rvCircleFaceBackPic = Utils.findRequiredViewAsType(source, R.id.rv_circle_faceBack_pic, "field 'rvCircleFaceBackPic'", RecyclerView.class);
    target.etCircleFaceBackTel = Utils.findRequiredViewAsType(source, R.id.et_circle_faceBack_tel, "field 'etCircleFaceBackTel'", EditText.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.tv_img_num = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tv_img_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; clearing it first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.etCircleFaceBackContent = null;
    target.rvCircleFaceBackPic = null;
    target.etCircleFaceBackTel = null;
    target.tv_limit = null;
    target.tv_img_num = null;
  }
}
