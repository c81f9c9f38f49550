/*
 * Connects ClassAlbumDetailFragment's photo view, video view, cover image, progress circle and
 * video container to the inflated layout by id and type. It assigns each to the matching target
 * field. unbind nulls all five fields and then drops the target, so a second unbind throws. The
 * fragment's download callbacks rely on these nulled fields to detect a destroyed view.
 */
package com.zenvitia.habit.fragment;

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

import uk.co.senab.photoview.PhotoView;

public class ClassAlbumDetailFragment_ViewBinding<T extends ClassAlbumDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or the view has a different class. A layout change
   * therefore fails here at bind time rather than later at first use.
   */
  @UiThread
  public ClassAlbumDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The photo field is typed as PhotoView, so the layout must use that class for this id, or the
    // type check throws.
    target.ivFragmentClassAlbmDetail = Utils.findRequiredViewAsType(source, R.id.iv_fragment_class_albm_detail, "field 'ivFragmentClassAlbmDetail'", PhotoView.class);
    target.vvFragmentClassAlbmDetail = Utils.findRequiredViewAsType(source, R.id.vv_fragment_class_albm_detail, "field 'vvFragmentClassAlbmDetail'", VideoView.class);
    target.ivVideoSmallPlayShortcut = Utils.findRequiredViewAsType(source, R.id.iv_video_small_play_shortcut, "field 'ivVideoSmallPlayShortcut'", ImageView.class);
    // The progress circle is a custom view class, and the layout must declare it under this id.
    target.lcvVideoSmallPlayProgress = Utils.findRequiredViewAsType(source, R.id.lcv_video_small_play_progress, "field 'lcvVideoSmallPlayProgress'", LoadingCircleView.class);
    target.rlFragmentClassAlbmDetailVideo = Utils.findRequiredViewAsType(source, R.id.rl_fragment_class_albm_detail_video, "field 'rlFragmentClassAlbmDetailVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, for example if onDestroyView were reached twice for the same
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFragmentClassAlbmDetail = null;
    target.vvFragmentClassAlbmDetail = null;
    target.ivVideoSmallPlayShortcut = null;
    target.lcvVideoSmallPlayProgress = null;
    target.rlFragmentClassAlbmDetailVideo = null;

    // Clearing target makes any later unbind call fail through the check above.
    this.target = null;
  }
}
