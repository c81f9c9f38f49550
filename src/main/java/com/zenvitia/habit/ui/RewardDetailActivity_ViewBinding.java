/*
 * Looks up each view the screen needs inside a given root view and writes it into the matching
 * field of the target activity, then clears those fields again on unbind. The constructor does
 * every lookup at once, so the target's fields can be used as soon as it returns. unbind() sets
 * the same fields back to null and drops the target, and it may be called only once per binding.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

/**
 * Implements Unbinder so the owner can release every view reference through one call; T is bounded
 * by RewardDetailActivity, so the fields written here are those declared on it or inherited by a
 * subclass.
 */
public class RewardDetailActivity_ViewBinding<T extends RewardDetailActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); unbind() treats null here as the sign
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each ButterKnife findRequiredViewAsType call finds the id under source and casts it to the
   * given class; a missing id or a view of another type throws IllegalStateException naming the
   * field from the quoted description. A layout without any of these ids therefore fails here
   * rather than with a later NullPointerException. Lookups run in order, so a failure leaves the
   * earlier fields already set.
   */
  @UiThread
  public RewardDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.vpClassAlbmDetail = Utils.findRequiredViewAsType(source, R.id.vp_class_albm_detail, "field 'vpClassAlbmDetail'", ViewPager.class);
    target.ivClassAlbmBack = Utils.findRequiredViewAsType(source, R.id.iv_class_albm_back, "field 'ivClassAlbmBack'", ImageView.class);
    target.tvClassAlbmDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_class_albm_detail_top, "field 'tvClassAlbmDetailTop'", TextView.class);
    target.rlIncludeClassAlbmBottomTitle = Utils.findRequiredViewAsType(source, R.id.rl_include_class_albm_bottom_title, "field 'rlIncludeClassAlbmBottomTitle'", RelativeLayout.class);
    target.tvIncludeClassAlbmBottomContent = Utils.findRequiredViewAsType(source, R.id.tv_include_class_albm_bottom_content, "field 'tvIncludeClassAlbmBottomContent'", TextView.class);
    target.tvIncludeClassAlbmBottomTime = Utils.findRequiredViewAsType(source, R.id.tv_include_class_albm_bottom_time, "field 'tvIncludeClassAlbmBottomTime'", TextView.class);
    target.vIncludeClassAlbmComment = Utils.findRequiredViewAsType(source, R.id.v_include_class_albm_comment, "field 'vIncludeClassAlbmComment'", TextView.class);
    target.ivIncludeClassAlbmBottomParise = Utils.findRequiredViewAsType(source, R.id.iv_include_class_albm_bottom_parise, "field 'ivIncludeClassAlbmBottomParise'", ImageView.class);
    target.tvIncludeClassAlbmBottomPariseNum = Utils.findRequiredViewAsType(source, R.id.tv_include_class_albm_bottom_parise_num, "field 'tvIncludeClassAlbmBottomPariseNum'", TextView.class);
    target.llClassAlbmBottomParise = Utils.findRequiredViewAsType(source, R.id.ll_class_albm_bottom_parise, "field 'llClassAlbmBottomParise'", LinearLayout.class);
    target.tvIncludeClassAlbmBottomComment = Utils.findRequiredViewAsType(source, R.id.tv_include_class_albm_bottom_comment, "field 'tvIncludeClassAlbmBottomComment'", TextView.class);
    target.llClassAlbmDetailComment = Utils.findRequiredViewAsType(source, R.id.ll_class_albm_detail_comment, "field 'llClassAlbmDetailComment'", LinearLayout.class);
    target.llClassAlbmDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_class_albm_detail_bottom, "field 'llClassAlbmDetailBottom'", LinearLayout.class);
    target.tvClassAlbmCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_albm_comment_title, "field 'tvClassAlbmCommentTitle'", TextView.class);
    target.ivClassAlbmDetailCommentToDown = Utils.findRequiredViewAsType(source, R.id.iv_class_albm_detail_comment_to_down, "field 'ivClassAlbmDetailCommentToDown'", ImageView.class);
    target.rvClassAlbmCommentList = Utils.findRequiredViewAsType(source, R.id.rv_class_albm_comment_list, "field 'rvClassAlbmCommentList'", RecyclerView.class);
    target.tvClassAlbmCommentEmpty = Utils.findRequiredViewAsType(source, R.id.tv_class_albm_comment_empty, "field 'tvClassAlbmCommentEmpty'", TextView.class);
    target.etIncludeClassAlbmBottomComment = Utils.findRequiredViewAsType(source, R.id.et_include_class_albm_bottom_comment, "field 'etIncludeClassAlbmBottomComment'", TextView.class);
    target.llIncludeClassAlbmComment = Utils.findRequiredViewAsType(source, R.id.ll_include_class_albm_comment, "field 'llIncludeClassAlbmComment'", LinearLayout.class);
    target.tvHabitKnowledageCommentSend = Utils.findRequiredViewAsType(source, R.id.tv_habit_knowledage_comment_send, "field 'tvHabitKnowledageCommentSend'", TextView.class);
    // This lookup asks for EditText, so the view under this id must be an EditText or a subclass
    // of it, or the cast check throws.
    target.etHabitKnowledageCommentContent = Utils.findRequiredViewAsType(source, R.id.et_habit_knowledage_comment_content, "field 'etHabitKnowledageCommentContent'", EditText.class);
    target.rlHabitKnowledgeComment = Utils.findRequiredViewAsType(source, R.id.rl_habit_knowledge_comment, "field 'rlHabitKnowledgeComment'", RelativeLayout.class);
    target.plorms = Utils.findRequiredViewAsType(source, R.id.plorms, "field 'plorms'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list must mirror the constructor's lookups; a field bound there but not cleared here
    // would keep its view referenced by the activity after unbind.
    target.vpClassAlbmDetail = null;
    target.ivClassAlbmBack = null;
    target.tvClassAlbmDetailTop = null;
    target.rlIncludeClassAlbmBottomTitle = null;
    target.tvIncludeClassAlbmBottomContent = null;
    target.tvIncludeClassAlbmBottomTime = null;
    target.vIncludeClassAlbmComment = null;
    target.ivIncludeClassAlbmBottomParise = null;
    target.tvIncludeClassAlbmBottomPariseNum = null;
    target.llClassAlbmBottomParise = null;
    target.tvIncludeClassAlbmBottomComment = null;
    target.llClassAlbmDetailComment = null;
    target.llClassAlbmDetailBottom = null;
    target.tvClassAlbmCommentTitle = null;
    target.ivClassAlbmDetailCommentToDown = null;
    target.rvClassAlbmCommentList = null;
    target.tvClassAlbmCommentEmpty = null;
    target.etIncludeClassAlbmBottomComment = null;
    target.llIncludeClassAlbmComment = null;
    target.tvHabitKnowledageCommentSend = null;
    target.etHabitKnowledageCommentContent = null;
    target.rlHabitKnowledgeComment = null;
    target.plorms = null;
    target.down = null;

    // Cleared last, after all fields, so any later unbind() call reaches the null check above.
    this.target = null;
  }
}
