/*
 * Binds eighteen views of PersonerCenterActivity into its fields: the header views, the head image
 * and its arrow, the child name and relationship tag, several count texts, two lists and four
 * entry buttons. This binding attaches no click handlers and keeps no view of its own, so unbind()
 * only nulls the fields and then the target. Each lookup throws IllegalStateException naming the
 * field when its id is missing from the layout or holds a view of another class.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.view.ShapeTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public class PersonerCenterActivity_ViewBinding<T extends PersonerCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonerCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // viewHasNew and tvSwitchChild are bound as the app's ShapeTextView, so the layout must use
    // that class for both ids or binding throws.
    target.viewHasNew = Utils.findRequiredViewAsType(source, R.id.view_has_new, "field 'viewHasNew'", ShapeTextView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    target.tvSettings = Utils.findRequiredViewAsType(source, R.id.tv_settings, "field 'tvSettings'", TextView.class);
    // ivHead is a CircleImageView from the de.hdodenhof library rather than a plain ImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivHeadArrow = Utils.findRequiredViewAsType(source, R.id.iv_head_arrow, "field 'ivHeadArrow'", ImageView.class);
    target.tvSwitchChild = Utils.findRequiredViewAsType(source, R.id.tv_switch_child, "field 'tvSwitchChild'", ShapeTextView.class);
    target.tvRelationshipTag = Utils.findRequiredViewAsType(source, R.id.tv_relationship_tag, "field 'tvRelationshipTag'", TextView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvHabitNumber = Utils.findRequiredViewAsType(source, R.id.tv_habit_number, "field 'tvHabitNumber'", TextView.class);
    target.tvDianzanNumber = Utils.findRequiredViewAsType(source, R.id.tv_dianzan_number, "field 'tvDianzanNumber'", TextView.class);
    // recyclerviewFamilys and recyclerView are separate support-library RecyclerViews under
    // different ids.
    target.recyclerviewFamilys = Utils.findRequiredViewAsType(source, R.id.recyclerview_familys, "field 'recyclerviewFamilys'", RecyclerView.class);
    // radioMyDynamic is bound as RadioButton while the other three entries are bound as Button, so
    // the layout must use a RadioButton for this id.
    target.radioMyDynamic = Utils.findRequiredViewAsType(source, R.id.radio_my_dynamic, "field 'radioMyDynamic'", RadioButton.class);
    target.radioMyCj = Utils.findRequiredViewAsType(source, R.id.radio_my_cj, "field 'radioMyCj'", Button.class);
    target.radioMyActivity = Utils.findRequiredViewAsType(source, R.id.radio_my_activity, "field 'radioMyActivity'", Button.class);
    target.radioMyWallet = Utils.findRequiredViewAsType(source, R.id.radio_my_wallet, "field 'radioMyWallet'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvMsg = null;
    target.viewHasNew = null;
    target.rlMsg = null;
    target.tvSettings = null;
    target.ivHead = null;
    target.ivHeadArrow = null;
    target.tvSwitchChild = null;
    target.tvRelationshipTag = null;
    target.tvChildName = null;
    target.tvHabitNumber = null;
    target.tvDianzanNumber = null;
    target.recyclerviewFamilys = null;
    target.radioMyDynamic = null;
    target.radioMyCj = null;
    target.radioMyActivity = null;
    target.radioMyWallet = null;
    target.recyclerView = null;

    this.target = null;
  }
}
