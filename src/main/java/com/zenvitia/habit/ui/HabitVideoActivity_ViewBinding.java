/*
 * Butter Knife binding for HabitVideoActivity. The constructor looks up each view by id in the
 * source view and stores it in the matching field of the target. unbind later sets those fields
 * back to null and drops the target, after which a second unbind throws. The activity's fields
 * must be at least package-visible for this class to assign them.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.aspsine.irecyclerview.IRecyclerView;

public class HabitVideoActivity_ViewBinding<T extends HabitVideoActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public HabitVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    // The list is the aspsine IRecyclerView, which has its own refresh and load-more support.
    target.rvHabitVideo = Utils.findRequiredViewAsType(source, R.id.rv_habit_video, "field 'rvHabitVideo'", IRecyclerView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.etHabitKnowledageCommentContent = Utils.findRequiredViewAsType(source, R.id.et_habit_knowledage_comment_content, "field 'etHabitKnowledageCommentContent'", EditText.class);
    target.rlHabitKnowledgeComment = Utils.findRequiredViewAsType(source, R.id.rl_habit_knowledge_comment, "field 'rlHabitKnowledgeComment'", RelativeLayout.class);
    target.tvHabitKnowledageCommentSend = Utils.findRequiredViewAsType(source, R.id.tv_habit_knowledage_comment_send, "field 'tvHabitKnowledageCommentSend'", TextView.class);
    // This view is bound as an ImageView, so the layout's tv_vedio_notice must be an ImageView or
    // binding fails.
    target.tv_vedio_notice = Utils.findRequiredViewAsType(source, R.id.tv_vedio_notice, "field 'tv_vedio_notice'", ImageView.class);
    target.textprice = Utils.findRequiredViewAsType(source, R.id.textprice, "field 'textprice'", TextView.class);
    target.textprice1 = Utils.findRequiredViewAsType(source, R.id.textprice1, "field 'textprice1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views, so they can be freed along
    // with the layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.line_root = null;
    target.rvHabitVideo = null;
    target.iv_play = null;
    target.etHabitKnowledageCommentContent = null;
    target.rlHabitKnowledgeComment = null;
    target.tvHabitKnowledageCommentSend = null;
    target.tv_vedio_notice = null;
    target.textprice = null;
    target.textprice1 = null;

    // Clearing the target arms the guard above for any later call.
    this.target = null;
  }
}
