/*
 * Wires VideoStudyActivity to its layout. The constructor finds each required view under source,
 * casts it and assigns it to the activity's field. It also attaches a debounced click listener to
 * four views: the buy button, the try-play row, the collection row and the comment send view, all
 * routed to the activity's one onViewClicked. Those four views are stored here as well because
 * unbind must remove their listeners. unbind nulls every field the constructor assigned, clears
 * and drops the four stored views, then drops the target, after which any further unbind throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class VideoStudyActivity_ViewBinding<T extends VideoStudyActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null target marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * The four views that get click listeners are held here so unbind can detach them; the activity
   * reaches the same views through its own typed fields.
   */
  private View buyButtonView;

  private View tryPlayView;

  private View collectionView;

  private View sendView;

  @UiThread
  public VideoStudyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException with the quoted description when an id is
    // missing or the view has another class, so a layout change that drops a view fails here at
    // bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    target.ivVideoThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_video_thumbnail, "field 'ivVideoThumbnail'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvVideoBuyNextHint = Utils.findRequiredViewAsType(source, R.id.tv_video_buy_next_hint, "field 'tvVideoBuyNextHint'", TextView.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType wherever the
    // untyped view is also needed to attach a listener.
    view = Utils.findRequiredView(source, R.id.btn_video_buy1, "field 'btnVideoBuy1' and method 'onViewClicked'");
    target.btnVideoBuy1 = Utils.castView(view, R.id.btn_video_buy1, "field 'btnVideoBuy1'", Button.class);
    buyButtonView = view;
    // Debounced so a rapid double tap reaches onViewClicked once; the activity decides what to do
    // from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVideoBuy = Utils.findRequiredViewAsType(source, R.id.ll_video_buy, "field 'llVideoBuy'", LinearLayout.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", FrameLayout.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_video_title_desc, "field 'tvVideoTitleDesc'", TextView.class);
    target.tvVideoTag = Utils.findRequiredViewAsType(source, R.id.tv_video_tag, "field 'tvVideoTag'", TextView.class);
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    target.tvVideoSign = Utils.findRequiredViewAsType(source, R.id.tv_video_sign, "field 'tvVideoSign'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // btnVideoBottom is bound as a field only and gets no click listener here, so taps on it reach
    // the activity only through a listener the activity sets itself.
    target.btnVideoBottom = Utils.findRequiredViewAsType(source, R.id.btn_video_bottom, "field 'btnVideoBottom'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_video_try_play, "field 'llVideoTryPlay' and method 'onViewClicked'");
    target.llVideoTryPlay = Utils.castView(view, R.id.ll_video_try_play, "field 'llVideoTryPlay'", LinearLayout.class);
    tryPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideoCollection = Utils.findRequiredViewAsType(source, R.id.iv_video_collection, "field 'ivVideoCollection'", ImageView.class);
    target.tvVideoCollection = Utils.findRequiredViewAsType(source, R.id.tv_video_collection, "field 'tvVideoCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_collection, "field 'llVideoCollection' and method 'onViewClicked'");
    target.llVideoCollection = Utils.castView(view, R.id.ll_video_collection, "field 'llVideoCollection'", LinearLayout.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.plorms = Utils.findRequiredViewAsType(source, R.id.plorms, "field 'plorms'", TextView.class);
    // The comment send view uses the same onViewClicked handler as the buy, try-play and
    // collection views.
    view = Utils.findRequiredView(source, R.id.tv_habit_knowledage_comment_send, "field 'tvHabitKnowledageCommentSend' and method 'onViewClicked'");
    target.tvHabitKnowledageCommentSend = Utils.castView(view, R.id.tv_habit_knowledage_comment_send, "field 'tvHabitKnowledageCommentSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHabitKnowledageCommentContent = Utils.findRequiredViewAsType(source, R.id.et_habit_knowledage_comment_content, "field 'etHabitKnowledageCommentContent'", EditText.class);
    target.rlHabitKnowledgeComment = Utils.findRequiredViewAsType(source, R.id.rl_habit_knowledge_comment, "field 'rlHabitKnowledgeComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind; target is null only after a previous call has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Field order matches the constructor so every assigned field is cleared; a field added to the
    // constructor must be nulled here too.
    target.toolbar = null;
    target.mVideoView = null;
    target.mMediaController = null;
    target.ivVideoThumbnail = null;
    target.ivPlay = null;
    target.tvVideoBuyNextHint = null;
    target.btnVideoBuy1 = null;
    target.llVideoBuy = null;
    target.mVideoLayout = null;
    target.tvVideoTitle = null;
    target.tvVideoTitleDesc = null;
    target.tvVideoTag = null;
    target.tvVideoCount = null;
    target.tvVideoSign = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btnVideoBottom = null;
    target.llVideoTryPlay = null;
    target.ivVideoCollection = null;
    target.tvVideoCollection = null;
    target.llVideoCollection = null;
    target.ll_root = null;
    target.appBarLayout = null;
    target.plorms = null;
    target.tvHabitKnowledageCommentSend = null;
    target.etHabitKnowledageCommentContent = null;
    target.rlHabitKnowledgeComment = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable; the stored view is then nulled.
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    tryPlayView.setOnClickListener(null);
    tryPlayView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
