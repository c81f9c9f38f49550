/*
 * Connects the reward dialog's fields to its layout and routes share-button clicks to the
 * fragment's onViewClicked(). The constructor finds three views by id and handles the button
 * separately. It keeps the button's raw view reference so the click listener can be attached and
 * later removed. unbind() nulls the fragment fields, detaches that listener and clears both
 * references; a second call throws.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class HabitTreeRewardDialogFragment_ViewBinding<T extends HabitTreeRewardDialogFragment> implements Unbinder {
  protected T target;

  private View btnDialogHabitTreeRewardShareView;

  @UiThread
  public HabitTreeRewardDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivDialogHabitTreeRewardTree = Utils.findRequiredViewAsType(source, R.id.iv_dialog_habit_tree_reward_tree, "field 'ivDialogHabitTreeRewardTree'", ImageView.class);
    target.ivDialogHabitTreeTranslate = Utils.findRequiredViewAsType(source, R.id.iv_dialog_habit_tree_translate, "field 'ivDialogHabitTreeTranslate'", ImageView.class);
    target.tvDialogHabitTreeScore = Utils.findRequiredViewAsType(source, R.id.tv_dialog_habit_tree_score, "field 'tvDialogHabitTreeScore'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_dialog_habit_tree_reward_share, "field 'btnDialogHabitTreeRewardShare' and method 'onViewClicked'");
    target.btnDialogHabitTreeRewardShare = Utils.castView(view, R.id.btn_dialog_habit_tree_reward_share, "field 'btnDialogHabitTreeRewardShare'", Button.class);
    btnDialogHabitTreeRewardShareView = view;
    // The debouncing listener filters out rapid repeat clicks before calling into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivDialogHabitTreeRewardTree = null;
    target.ivDialogHabitTreeTranslate = null;
    target.tvDialogHabitTreeScore = null;
    target.btnDialogHabitTreeRewardShare = null;
    // The fragment's button field has just been nulled, so the kept view reference is the only way
    // left to remove the listener.
    btnDialogHabitTreeRewardShareView.setOnClickListener(null);
    btnDialogHabitTreeRewardShareView = null;
  }
}
