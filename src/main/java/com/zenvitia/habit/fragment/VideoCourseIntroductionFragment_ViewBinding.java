/*
 * Butter Knife binding for VideoCourseIntroductionFragment. The constructor looks up each view by
 * id in source and assigns it to the matching fragment field, and it routes clicks on the product
 * card to onViewClicked. unbind undoes these assignments. The findRequired calls throw if an id is
 * missing from the layout or has the wrong type, so the layout and the field declarations must
 * stay in step.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class VideoCourseIntroductionFragment_ViewBinding<T extends VideoCourseIntroductionFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same card view.
   */
  private View rlPictureBookGoodsView;

  @UiThread
  public VideoCourseIntroductionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivPictureBookGoodsPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture_book_goods_picture, "field 'ivPictureBookGoodsPicture'", ImageView.class);
    target.tvPictureBookGoodsSellCount = Utils.findRequiredViewAsType(source, R.id.tv_picture_book_goods_sell_count, "field 'tvPictureBookGoodsSellCount'", TextView.class);
    target.rvPictureBookGoodsPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture_book_goods_picture, "field 'rvPictureBookGoodsPicture'", RelativeLayout.class);
    target.tv_picture_book_goods_desc = Utils.findRequiredViewAsType(source, R.id.tv_picture_book_goods_desc, "field 'tv_picture_book_goods_desc'", TextView.class);
    // The error text names both the field and the method, since a missing card view breaks both.
    view = Utils.findRequiredView(source, R.id.rl_picture_book_goods, "field 'rlPictureBookGoods' and method 'onViewClicked'");
    target.rlPictureBookGoods = Utils.castView(view, R.id.rl_picture_book_goods, "field 'rlPictureBookGoods'", RelativeLayout.class);
    rlPictureBookGoodsView = view;
    // Butter Knife's debouncing listener ignores further clicks until its re-enable runs on the
    // main thread, so a double tap in one frame opens one detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.btn_video_bottom = Utils.findRequiredViewAsType(source, R.id.btn_video_bottomf, "field 'btn_video_bottom'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPictureBookGoodsPicture = null;
    target.tvPictureBookGoodsSellCount = null;
    target.rvPictureBookGoodsPicture = null;
    target.tv_picture_book_goods_desc = null;
    target.rlPictureBookGoods = null;
    target.webView = null;
    target.btn_video_bottom = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, along with
    // the view reference.
    rlPictureBookGoodsView.setOnClickListener(null);
    rlPictureBookGoodsView = null;

    this.target = null;
  }
}
