/*
 * Binds the PhotoView and the RelativeLayout of RewardDetailFragment by id from the inflated view,
 * failing if either is missing or of the wrong type, and sets both fields back to null on unbind.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

import uk.co.senab.photoview.PhotoView;

public class RewardDetailFragment_ViewBinding<T extends RewardDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RewardDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivFragmentClassAlbmDetail = Utils.findRequiredViewAsType(source, R.id.iv_fragment_class_albm_detail, "field 'ivFragmentClassAlbmDetail'", PhotoView.class);
    target.rlFragmentClassAlbmDetailVideo = Utils.findRequiredViewAsType(source, R.id.rl_fragment_class_albm_detail_video, "field 'rlFragmentClassAlbmDetailVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared after the first unbind, so a second call throws. The fragment calls unbind
    // once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFragmentClassAlbmDetail = null;
    target.rlFragmentClassAlbmDetailVideo = null;

    this.target = null;
  }
}
