/*
 * Wires a RewardDialogFragment to its inflated layout: the constructor looks up nine views by id,
 * stores them in the fragment's fields, and routes clicks on the detail text to the fragment's
 * onViewClicked. unbind reverses all of this. The binding keeps its own reference to the clickable
 * view so it can still remove the listener after the fragment's field has been nulled. Construct
 * it on the UI thread after the layout is inflated, and call unbind only once.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RewardDialogFragment_ViewBinding<T extends RewardDialogFragment> implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a second call.
   */
  protected T target;

  /**
   * Held apart from target.tvDialogRewardDetail so unbind can still clear the click listener after
   * that field is nulled.
   */
  private View tvDialogRewardDetailView;

  @UiThread
  public RewardDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivDialogRewardBottomImg = Utils.findRequiredViewAsType(source, R.id.iv_dialog_reward_bottom_img, "field 'ivDialogRewardBottomImg'", ImageView.class);
    target.ivDialogRewardTranslate = Utils.findRequiredViewAsType(source, R.id.iv_dialog_reward_translate, "field 'ivDialogRewardTranslate'", ImageView.class);
    target.tvDialogRewardCircle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_reward_circle, "field 'tvDialogRewardCircle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvDialogRewardName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_reward_name, "field 'tvDialogRewardName'", TextView.class);
    target.tvDialogRewardHabitName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_reward_habit_name, "field 'tvDialogRewardHabitName'", TextView.class);
    target.llDialogRewardMoney = Utils.findRequiredViewAsType(source, R.id.ll_dialog_reward_money, "field 'llDialogRewardMoney'", LinearLayout.class);
    target.tvDiaogRewardMoney = Utils.findRequiredViewAsType(source, R.id.tv_diaog_reward_money, "field 'tvDiaogRewardMoney'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both uses,
    // so a missing id reports both in the failure message.
    View view = Utils.findRequiredView(source, R.id.tv_dialog_reward_detail, "field 'tvDialogRewardDetail' and method 'onViewClicked'");
    target.tvDialogRewardDetail = Utils.castView(view, R.id.tv_dialog_reward_detail, "field 'tvDialogRewardDetail'", TextView.class);
    tvDialogRewardDetailView = view;
    // The debouncing listener drops a click that follows too closely on the previous one, so a
    // double tap does not run onViewClicked twice.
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
    // A second unbind call fails here instead of reaching the view field, which is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivDialogRewardBottomImg = null;
    target.ivDialogRewardTranslate = null;
    target.tvDialogRewardCircle = null;
    target.civHead = null;
    target.tvDialogRewardName = null;
    target.tvDialogRewardHabitName = null;
    target.llDialogRewardMoney = null;
    target.tvDiaogRewardMoney = null;
    target.tvDialogRewardDetail = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable.
    tvDialogRewardDetailView.setOnClickListener(null);
    tvDialogRewardDetailView = null;

    this.target = null;
  }
}
