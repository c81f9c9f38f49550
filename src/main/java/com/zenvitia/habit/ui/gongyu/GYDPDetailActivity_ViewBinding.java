/*
 * Binds fourteen views of a GYDPDetailActivity to its fields when constructed, and releases them
 * on unbind. The constructor looks up each view under the given source by resource id and casts it
 * to the field's type. The unbind method then nulls the same fields and the stored target. Calls
 * must run in that order: construct once, unbind once.
 */
package com.zenvitia.habit.ui.gongyu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GYDPDetailActivity_ViewBinding<T extends GYDPDetailActivity> implements Unbinder {
  /**
   * The bound object, set by the constructor and nulled by unbind; a null here is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public GYDPDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent under source or the view has
    // another type, and its message names the field from the description string.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // The irv_remark view is bound as an XRecyclerView here, so the layout this activity inflates
    // must declare that type under this id.
    target.irvRemark = Utils.findRequiredViewAsType(source, R.id.irv_remark, "field 'irvRemark'", XRecyclerView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    target.etHabitKnowledageCommentContent = Utils.findRequiredViewAsType(source, R.id.et_habit_knowledage_comment_content, "field 'etHabitKnowledageCommentContent'", EditText.class);
    target.tvHabitKnowledageCommentSend = Utils.findRequiredViewAsType(source, R.id.tv_habit_knowledage_comment_send, "field 'tvHabitKnowledageCommentSend'", TextView.class);
    target.rlHabitKnowledgeComment = Utils.findRequiredViewAsType(source, R.id.rl_habit_knowledge_comment, "field 'rlHabitKnowledgeComment'", RelativeLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tvWritePl = Utils.findRequiredViewAsType(source, R.id.tv_write_pl, "field 'tvWritePl'", TextView.class);
    target.tvPl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tvPl'", TextView.class);
    target.tvXin = Utils.findRequiredViewAsType(source, R.id.tv_xin, "field 'tvXin'", TextView.class);
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before the check lets the method null the fields and then clear
    // the stored reference.
    T target = this.target;
    // A second unbind, or unbind after the target was cleared, fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the activity keeps no references to views
    // after teardown.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tv_right = null;
    target.irvRemark = null;
    target.line_root = null;
    target.etHabitKnowledageCommentContent = null;
    target.tvHabitKnowledageCommentSend = null;
    target.rlHabitKnowledgeComment = null;
    target.ll_comment = null;
    target.tvWritePl = null;
    target.tvPl = null;
    target.tvXin = null;
    target.tvFlower = null;

    this.target = null;
  }
}
