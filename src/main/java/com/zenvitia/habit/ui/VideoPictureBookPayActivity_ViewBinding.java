/*
 * Wires VideoPictureBookPayActivity to its layout. The constructor looks up each required view
 * under source, casts it and stores it in the activity's field. Clicks on the two fee radio
 * buttons and the bottom button all go to the activity's single onViewClicked handler. Those three
 * clickable views are also kept in this object so unbind can detach their listeners later. unbind
 * reverses the constructor: it clears every field it set, removes the listeners and drops the
 * target, so a second call fails because target is then null.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class VideoPictureBookPayActivity_ViewBinding<T extends VideoPictureBookPayActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The video fee radio button, held only so unbind can remove its click listener; the same holds
   * for the two views below.
   */
  private View videoRadioView;

  private View bookRadioView;

  private View bottomButtonView;

  @UiThread
  public VideoPictureBookPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent
    // from source, so a layout missing the view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.rb_video_pay_fee_video, "field 'rbVideoPayFeeVideo' and method 'onViewClicked'");
    target.rbVideoPayFeeVideo = Utils.castView(view, R.id.rb_video_pay_fee_video, "field 'rbVideoPayFeeVideo'", RadioButton.class);
    videoRadioView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap reaches onViewClicked once; the activity tells the three buttons apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; a view of the wrong class
    // also throws here.
    target.ivVideoPayFeeVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_video_pay_fee_video_bg, "field 'ivVideoPayFeeVideoBg'", ImageView.class);
    target.tvVideoPayFeeVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_pay_fee_video_title, "field 'tvVideoPayFeeVideoTitle'", TextView.class);
    target.tvVideoPayFeeVideoDesc = Utils.findRequiredViewAsType(source, R.id.tv_video_pay_fee_video_desc, "field 'tvVideoPayFeeVideoDesc'", TextView.class);
    target.tvVideoPayFeeVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_pay_fee_video_count, "field 'tvVideoPayFeeVideoCount'", TextView.class);
    target.tvVideoPayFeeVideoPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_pay_fee_video_price, "field 'tvVideoPayFeeVideoPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_video_pay_fee_book, "field 'rbVideoPayFeeBook' and method 'onViewClicked'");
    target.rbVideoPayFeeBook = Utils.castView(view, R.id.rb_video_pay_fee_book, "field 'rbVideoPayFeeBook'", RadioButton.class);
    bookRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideoPayFeeBookBg = Utils.findRequiredViewAsType(source, R.id.iv_video_pay_fee_book_bg, "field 'ivVideoPayFeeBookBg'", ImageView.class);
    target.tvVideoPayFeeBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_pay_fee_book_title, "field 'tvVideoPayFeeBookTitle'", TextView.class);
    target.tvVideoTag = Utils.findRequiredViewAsType(source, R.id.tv_video_tag, "field 'tvVideoTag'", TextView.class);
    target.tvVideoPayFeeBookPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_pay_fee_book_price, "field 'tvVideoPayFeeBookPrice'", TextView.class);
    target.tvVideoPayFeeBookSellCount = Utils.findRequiredViewAsType(source, R.id.tv_video_pay_fee_book_sell_count, "field 'tvVideoPayFeeBookSellCount'", TextView.class);
    target.llVideoPayFeeBook = Utils.findRequiredViewAsType(source, R.id.ll_video_pay_fee_book, "field 'llVideoPayFeeBook'", LinearLayout.class);
    target.llVideoPayFeeVideo = Utils.findRequiredViewAsType(source, R.id.ll_video_pay_fee_video, "field 'llVideoPayFeeVideo'", LinearLayout.class);
    target.tvVideoChapterCount = Utils.findRequiredViewAsType(source, R.id.tv_video_chapter_count, "field 'tvVideoChapterCount'", TextView.class);
    target.llVideoCapterIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_video_capter_introduction, "field 'llVideoCapterIntroduction'", LinearLayout.class);
    target.ll_book = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'll_book'", LinearLayout.class);
    // The bottom button shares the same onViewClicked handler as both radio buttons, so any new
    // clickable view must be handled there too.
    view = Utils.findRequiredView(source, R.id.btn_video_bottom, "field 'btnVideoBottom' and method 'onViewClicked'");
    target.btnVideoBottom = Utils.castView(view, R.id.btn_video_bottom, "field 'btnVideoBottom'", Button.class);
    bottomButtonView = view;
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
    // Calling unbind twice lands here, because the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views, so code that touches them
    // after unbind sees null rather than a detached view.
    target.rbVideoPayFeeVideo = null;
    target.ivVideoPayFeeVideoBg = null;
    target.tvVideoPayFeeVideoTitle = null;
    target.tvVideoPayFeeVideoDesc = null;
    target.tvVideoPayFeeVideoCount = null;
    target.tvVideoPayFeeVideoPrice = null;
    target.rbVideoPayFeeBook = null;
    target.ivVideoPayFeeBookBg = null;
    target.tvVideoPayFeeBookTitle = null;
    target.tvVideoTag = null;
    target.tvVideoPayFeeBookPrice = null;
    target.tvVideoPayFeeBookSellCount = null;
    target.llVideoPayFeeBook = null;
    target.llVideoPayFeeVideo = null;
    target.tvVideoChapterCount = null;
    target.llVideoCapterIntroduction = null;
    target.ll_book = null;
    target.btnVideoBottom = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity; the stored view is then nulled so it is not used again.
    videoRadioView.setOnClickListener(null);
    videoRadioView = null;
    bookRadioView.setOnClickListener(null);
    bookRadioView = null;
    bottomButtonView.setOnClickListener(null);
    bottomButtonView = null;

    this.target = null;
  }
}
