/*
 * Binds the three commitment text views (activity name, habit name and promise number) of
 * CommitmentDialogFragment, and nulls them in unbind().
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class CommitmentDialogFragment_ViewBinding<T extends CommitmentDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommitmentDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDialogCommitmentHabitCircle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_commitment_habit_circle, "field 'tvDialogCommitmentHabitCircle'", TextView.class);
    target.tvDialogCommitmentHabitName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_commitment_habit_name, "field 'tvDialogCommitmentHabitName'", TextView.class);
    target.tvDialogCommitmentNum = Utils.findRequiredViewAsType(source, R.id.tv_dialog_commitment_num, "field 'tvDialogCommitmentNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these keeps the dialog fragment from holding views after onDestroyView.
    target.tvDialogCommitmentHabitCircle = null;
    target.tvDialogCommitmentHabitName = null;
    target.tvDialogCommitmentNum = null;

    this.target = null;
  }
}
