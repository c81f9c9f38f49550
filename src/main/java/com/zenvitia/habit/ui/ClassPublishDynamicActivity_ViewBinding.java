/*
 * Connects ClassPublishDynamicActivity's annotated view fields to views in a given root and later
 * releases them. The constructor looks up each id with Utils.findRequiredViewAsType or
 * findRequiredView and assigns the result to the matching field. unbind nulls every field and the
 * target, so bindings must be created before use and cleared exactly once.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class ClassPublishDynamicActivity_ViewBinding<T extends ClassPublishDynamicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassPublishDynamicActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tvContentDongtai = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'tvContentDongtai'", EditText.class);
    target.rvPublishDynamicPic = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvPublishDynamicPic'", RecyclerView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tv_limit'", TextView.class);
    target.line_video = Utils.findRequiredView(source, R.id.line_video, "field 'line_video'");
    target.vvClassDynamicPublish = Utils.findRequiredViewAsType(source, R.id.fullScreenVideoView, "field 'vvClassDynamicPublish'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_right = null;
    target.tvContentDongtai = null;
    target.rvPublishDynamicPic = null;
    target.tv_limit = null;
    target.line_video = null;
    target.vvClassDynamicPublish = null;

    this.target = null;
  }
}
