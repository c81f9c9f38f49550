/*
 * Connects RedPacketDialogFragment's annotated fields to views in its inflated layout and routes
 * clicks on img1, close and share to its Onclick method. The constructor finds each view by id in
 * source, checks its type and stores it in the target. Three of those views are also kept so
 * unbind can clear their listeners. unbind must follow the constructor and run only once, as it
 * nulls every field and the target itself.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedPacketDialogFragment_ViewBinding<T extends RedPacketDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View img1ClickView;

  private View closeClickView;

  private View shareClickView;

  @UiThread
  public RedPacketDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails at once with a message naming the field if the id is missing from the layout or the
    // view is not an ImageView.
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    View view;
    // The same view is stored in img1 and given the click listener, so the description names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'Onclick'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1ClickView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click is
    // finished, so a double tap runs Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'Onclick'");
    target.close = view;
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'Onclick'");
    target.share = view;
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // mainlin, close, share, shareLine and the root are kept as plain View, so no type check is
    // made for them.
    target.mainlin = Utils.findRequiredView(source, R.id.mainline, "field 'mainlin'");
    target.tvDialogCommitmentHabitCircle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_commitment_habit_circle, "field 'tvDialogCommitmentHabitCircle'", TextView.class);
    target.tvDialogCommitmentHabitName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_commitment_habit_name, "field 'tvDialogCommitmentHabitName'", TextView.class);
    target.tvDialogCommitmentNum = Utils.findRequiredViewAsType(source, R.id.tv_dialog_commitment_num, "field 'tvDialogCommitmentNum'", TextView.class);
    target.shareLine = Utils.findRequiredView(source, R.id.shareLine, "field 'shareLine'");
    target.ll_dialog_commitment_root = Utils.findRequiredView(source, R.id.ll_dialog_commitment_root, "field 'll_dialog_commitment_root'");
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CircleImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.sqcode = Utils.findRequiredViewAsType(source, R.id.sqcode, "field 'sqcode'", ImageView.class);
    target.mainline1 = Utils.findRequiredViewAsType(source, R.id.mainline1, "field 'mainline1'", ImageView.class);
    target.mainline2 = Utils.findRequiredViewAsType(source, R.id.mainline2, "field 'mainline2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img2 = null;
    target.img1 = null;
    target.close = null;
    target.share = null;
    target.mainlin = null;
    target.tvDialogCommitmentHabitCircle = null;
    target.tvDialogCommitmentHabitName = null;
    target.tvDialogCommitmentNum = null;
    target.shareLine = null;
    target.ll_dialog_commitment_root = null;
    target.pic = null;
    target.text = null;
    target.sqcode = null;
    target.mainline1 = null;
    target.mainline2 = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment through
    // the click handlers.
    img1ClickView.setOnClickListener(null);
    img1ClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;

    this.target = null;
  }
}
