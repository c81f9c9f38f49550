/*
 * Binds the views of a HabitKnowledgeActivity layout to the activity's fields and wires the back
 * button to the activity's no-argument onClick, and unbind reverses both. The constructor must run
 * before those fields are read. unbind may run only once, because it clears target and a second
 * call throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.custom.view.observableView.ObservableRecyclerView;

public class HabitKnowledgeActivity_ViewBinding<T extends HabitKnowledgeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so that unbind can detach the listener the constructor set on it.
   */
  private View view2131296704;

  @UiThread
  public HabitKnowledgeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the view is missing from source
    // or is not of the given type.
    target.etHabitKnowledageCommentContent = Utils.findRequiredViewAsType(source, R.id.et_habit_knowledage_comment_content, "field 'etHabitKnowledageCommentContent'", EditText.class);
    target.tvHabitKnowledageCommentSend = Utils.findRequiredViewAsType(source, R.id.tv_habit_knowledage_comment_send, "field 'tvHabitKnowledageCommentSend'", TextView.class);
    target.rlHabitKnowledgeComment = Utils.findRequiredViewAsType(source, R.id.rl_habit_knowledge_comment, "field 'rlHabitKnowledgeComment'", RelativeLayout.class);
    target.rvHabitKnowledage = Utils.findRequiredViewAsType(source, R.id.rv_habit_knowledage, "field 'rvHabitKnowledage'", ObservableRecyclerView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296704 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already cleared, so a second unbind fails here
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etHabitKnowledageCommentContent = null;
    target.tvHabitKnowledageCommentSend = null;
    target.rlHabitKnowledgeComment = null;
    target.rvHabitKnowledage = null;
    target.line_root = null;

    // Removing the listener drops the anonymous class's hold on target, so the activity can be
    // released.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;

    this.target = null;
  }
}
