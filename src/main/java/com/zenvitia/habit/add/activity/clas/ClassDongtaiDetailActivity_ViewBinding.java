/*
 * Binds seven views of ClassDongtaiDetailActivity's layout into its fields and clears them again
 * in unbind. No click handlers are attached, so the fields are the only thing that needs undoing.
 */
package com.zenvitia.habit.add.activity.clas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class ClassDongtaiDetailActivity_ViewBinding<T extends ClassDongtaiDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassDongtaiDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.plorms = Utils.findRequiredViewAsType(source, R.id.plorms, "field 'plorms'", TextView.class);
    target.tvHabitKnowledageCommentSend = Utils.findRequiredViewAsType(source, R.id.tv_habit_knowledage_comment_send, "field 'tvHabitKnowledageCommentSend'", TextView.class);
    target.etHabitKnowledageCommentContent = Utils.findRequiredViewAsType(source, R.id.et_habit_knowledage_comment_content, "field 'etHabitKnowledageCommentContent'", EditText.class);
    target.rlHabitKnowledgeComment = Utils.findRequiredViewAsType(source, R.id.rl_habit_knowledge_comment, "field 'rlHabitKnowledgeComment'", RelativeLayout.class);
    target.recyclerViewPinglun = Utils.findRequiredViewAsType(source, R.id.recyclerView_pinglun, "field 'recyclerViewPinglun'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the activity's fields are cleared; the views themselves are left as they are.
    target.iv_back = null;
    target.tv_title = null;
    target.plorms = null;
    target.tvHabitKnowledageCommentSend = null;
    target.etHabitKnowledageCommentContent = null;
    target.rlHabitKnowledgeComment = null;
    target.recyclerViewPinglun = null;

    this.target = null;
  }
}
