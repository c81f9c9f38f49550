/*
 * Binds the views of a HabitSpecialActivity to its fields and makes only the back arrow clickable.
 * That click calls the activity's onClick() with no arguments, so the handler cannot tell which
 * view was clicked. unbind nulls every bound field, then removes the back arrow's listener through
 * the private copy, then clears target. A second call throws IllegalStateException.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class HabitSpecialActivity_ViewBinding<T extends HabitSpecialActivity> implements Unbinder {
  protected T target;

  /**
   * A private copy of the back arrow is kept so that its listener can still be removed after
   * target.ivBack is nulled.
   */
  private View ivBackView;

  @UiThread
  public HabitSpecialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back arrow is found as a plain view first, so the same reference can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener ignores the clicked view and calls the no-argument onClick().
        target.onClick();
      }
    });
    // The remaining lookups only fill fields; a missing id or a wrong view class throws and stops
    // the binding at that point.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rbZhuanti = Utils.findRequiredViewAsType(source, R.id.rb_zhuanti, "field 'rbZhuanti'", RadioButton.class);
    target.rbAllpingluan = Utils.findRequiredViewAsType(source, R.id.rb_allpingluan, "field 'rbAllpingluan'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.vpSpecial = Utils.findRequiredViewAsType(source, R.id.vp_special, "field 'vpSpecial'", ViewPager.class);
    target.ivSpecialComment = Utils.findRequiredViewAsType(source, R.id.iv_special_comment, "field 'ivSpecialComment'", ImageView.class);
    target.tvHabitKnowledageCommentSend = Utils.findRequiredViewAsType(source, R.id.tv_habit_knowledage_comment_send, "field 'tvHabitKnowledageCommentSend'", TextView.class);
    target.etHabitKnowledageCommentContent = Utils.findRequiredViewAsType(source, R.id.et_habit_knowledage_comment_content, "field 'etHabitKnowledageCommentContent'", EditText.class);
    target.rlHabitKnowledgeComment = Utils.findRequiredViewAsType(source, R.id.rl_habit_knowledge_comment, "field 'rlHabitKnowledgeComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // If target is already null, unbind has already run, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.rbZhuanti = null;
    target.rbAllpingluan = null;
    target.rg = null;
    target.vpSpecial = null;
    target.ivSpecialComment = null;
    target.tvHabitKnowledageCommentSend = null;
    target.etHabitKnowledageCommentContent = null;
    target.rlHabitKnowledgeComment = null;

    // This removes the only listener that this binding set.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Clearing target last is what lets the check above catch a repeated unbind.
    this.target = null;
  }
}
