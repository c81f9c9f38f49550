/*
 * Binds VideoSmallPlayActivity's four view fields to views under source in the constructor and
 * nulls them again in unbind. No listeners are attached, so unbind has only the fields and target
 * to clear.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.custom.view.LoadingCircleView;

public class VideoSmallPlayActivity_ViewBinding<T extends VideoSmallPlayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoSmallPlayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the given description if the id is missing or
    // the view has another class.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.vvVideoSmallPlay = Utils.findRequiredViewAsType(source, R.id.vv_video_small_play, "field 'vvVideoSmallPlay'", VideoView.class);
    target.lcvVideoSmallPlayProgress = Utils.findRequiredViewAsType(source, R.id.lcv_video_small_play_progress, "field 'lcvVideoSmallPlayProgress'", LoadingCircleView.class);
    target.ivVideoSmallPlayShortcut = Utils.findRequiredViewAsType(source, R.id.iv_video_small_play_shortcut, "field 'ivVideoSmallPlayShortcut'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_root = null;
    target.vvVideoSmallPlay = null;
    target.lcvVideoSmallPlayProgress = null;
    target.ivVideoSmallPlayShortcut = null;

    this.target = null;
  }
}
