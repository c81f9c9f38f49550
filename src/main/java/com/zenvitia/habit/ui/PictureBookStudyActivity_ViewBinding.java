/*
 * Binds PictureBookStudyActivity's video player, media controller, chapter lists, purchase
 * buttons, picture-book and goods views and a WebView into its fields. Clicks from five views are
 * routed to the activity's onViewClicked, which must branch on the view id. Four of those views
 * are also activity fields, while the chapter-introduction layout is a click source only. Each
 * clickable view is kept here as well, so unbind() can null every field and then detach all five
 * listeners.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.widget.videoview.UniversalMediaController;
import com.zenvitia.habit.widget.videoview.UniversalVideoView;

public class PictureBookStudyActivity_ViewBinding<T extends PictureBookStudyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the listener; the same view is also stored in the activity's
   * llVideoCollection.
   */
  private View llVideoCollectionView;

  private View btnVideoBuy1View;

  private View rlPictureBookGoodsView;

  private View llVideoBuyView;

  /**
   * The one click source with no activity field; this reference is the only handle unbind() has on
   * it.
   */
  private View llVideoCapterIntroductionView;

  @UiThread
  public PictureBookStudyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivVideoCollection = Utils.findRequiredViewAsType(source, R.id.iv_video_collection, "field 'ivVideoCollection'", ImageView.class);
    target.tvVideoCollection = Utils.findRequiredViewAsType(source, R.id.tv_video_collection, "field 'tvVideoCollection'", TextView.class);
    // findRequiredView followed by castView lets the untyped view receive the listener while the
    // typed one goes to the field; a missing id or a wrong class throws IllegalStateException
    // naming both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_video_collection, "field 'llVideoCollection' and method 'onViewClicked'");
    target.llVideoCollection = Utils.castView(view, R.id.ll_video_collection, "field 'llVideoCollection'", LinearLayout.class);
    llVideoCollectionView = view;
    // Debounced: a click that arrives before the previous one's re-enable has run on the main
    // thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoList = Utils.findRequiredViewAsType(source, R.id.tv_video_list, "field 'tvVideoList'", TextView.class);
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
    target.llVideoList = Utils.findRequiredViewAsType(source, R.id.ll_video_list, "field 'llVideoList'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    // btnVideoBottom reads the id btn_video_bottom1 and gets no click handler here, unlike
    // btn_video_buy1 below.
    target.btnVideoBottom = Utils.findRequiredViewAsType(source, R.id.btn_video_bottom1, "field 'btnVideoBottom'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_video_buy1, "field 'btnVideoBuy1' and method 'onViewClicked'");
    target.btnVideoBuy1 = Utils.castView(view, R.id.btn_video_buy1, "field 'btnVideoBuy1'", Button.class);
    btnVideoBuy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoChapterCount = Utils.findRequiredViewAsType(source, R.id.tv_video_chapter_count, "field 'tvVideoChapterCount'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivVideoThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_video_thumbnail, "field 'ivVideoThumbnail'", ImageView.class);
    target.tvVideoBuyNextHint = Utils.findRequiredViewAsType(source, R.id.tv_video_buy_next_hint, "field 'tvVideoBuyNextHint'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ivPictureBookBg = Utils.findRequiredViewAsType(source, R.id.iv_picture_book_bg, "field 'ivPictureBookBg'", ImageView.class);
    target.tvPictureBookSignHint = Utils.findRequiredViewAsType(source, R.id.tv_picture_book_sign_hint, "field 'tvPictureBookSignHint'", TextView.class);
    // These goods fields end in 2 while their ids do not; the quoted string only labels the error
    // message.
    target.ivPictureBookGoodsPicture2 = Utils.findRequiredViewAsType(source, R.id.iv_picture_book_goods_picture, "field 'ivPictureBookGoodsPicture2'", ImageView.class);
    target.tvPictureBookGoodsSellCount2 = Utils.findRequiredViewAsType(source, R.id.tv_picture_book_goods_sell_count, "field 'tvPictureBookGoodsSellCount2'", TextView.class);
    target.tvPictureBookGoodsDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_picture_book_goods_desc, "field 'tvPictureBookGoodsDesc2'", TextView.class);
    target.llVideoIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_video_introduction, "field 'llVideoIntroduction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_picture_book_goods, "field 'rlPictureBookGoods' and method 'onViewClicked'");
    target.rlPictureBookGoods = Utils.castView(view, R.id.rl_picture_book_goods, "field 'rlPictureBookGoods'", RelativeLayout.class);
    rlPictureBookGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_buy, "field 'llVideoBuy' and method 'onViewClicked'");
    target.llVideoBuy = Utils.castView(view, R.id.ll_video_buy, "field 'llVideoBuy'", LinearLayout.class);
    llVideoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The app's UniversalVideoView and its FrameLayout container are bound separately from the
    // controller at media_controller.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", FrameLayout.class);
    // The description names only the method because this view has no field; it must still exist in
    // the layout or binding throws.
    view = Utils.findRequiredView(source, R.id.ll_video_capter_introduction, "method 'onViewClicked'");
    llVideoCapterIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is read into a local first, and a null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.toolbar = null;
    target.ivVideoCollection = null;
    target.tvVideoCollection = null;
    target.llVideoCollection = null;
    target.tvVideoList = null;
    target.rvVideoList = null;
    target.llVideoList = null;
    target.recyclerView = null;
    target.mMediaController = null;
    target.btnVideoBottom = null;
    target.btnVideoBuy1 = null;
    target.tvVideoChapterCount = null;
    target.ivPlay = null;
    target.ivVideoThumbnail = null;
    target.tvVideoBuyNextHint = null;
    target.webView = null;
    target.ivPictureBookBg = null;
    target.tvPictureBookSignHint = null;
    target.ivPictureBookGoodsPicture2 = null;
    target.tvPictureBookGoodsSellCount2 = null;
    target.tvPictureBookGoodsDesc2 = null;
    target.llVideoIntroduction = null;
    target.rlPictureBookGoods = null;
    target.llVideoBuy = null;
    target.mVideoView = null;
    target.mVideoLayout = null;

    // Listeners are detached in the order they were attached, after every field is cleared; this
    // needs all five stored views to be non-null, which holds after the constructor completes.
    llVideoCollectionView.setOnClickListener(null);
    llVideoCollectionView = null;
    btnVideoBuy1View.setOnClickListener(null);
    btnVideoBuy1View = null;
    rlPictureBookGoodsView.setOnClickListener(null);
    rlPictureBookGoodsView = null;
    llVideoBuyView.setOnClickListener(null);
    llVideoBuyView = null;
    llVideoCapterIntroductionView.setOnClickListener(null);
    llVideoCapterIntroductionView = null;

    // Clearing target last makes any second unbind throw at the null check.
    this.target = null;
  }
}
