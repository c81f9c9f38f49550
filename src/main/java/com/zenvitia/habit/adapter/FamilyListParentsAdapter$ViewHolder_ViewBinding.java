/*
 * Binds the views of one parent row to the holder's fields, looking each up by id in the given
 * source view, and clears those fields again in unbind. The constructor fills all seven fields;
 * unbind may be called once, after which the target reference is null.
 */
package com.zenvitia.habit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FamilyListParentsAdapter$ViewHolder_ViewBinding<T extends FamilyListParentsAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null so a second unbind can be
   * detected.
   */
  protected T target;

  @UiThread
  public FamilyListParentsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and this type to exist in source; the quoted field
    // name is passed along for the error message when it doesn't.
    target.civ_icon = Utils.findRequiredViewAsType(source, R.id.civ_item_family_list_child1_icon, "field 'civ_icon'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_item_family_list_child1_name, "field 'tv_name'", TextView.class);
    target.tv_family = Utils.findRequiredViewAsType(source, R.id.tv_item_family_family, "field 'tv_family'", TextView.class);
    target.rel_add = Utils.findRequiredViewAsType(source, R.id.rel_my_family_list_child1_add, "field 'rel_add'", RelativeLayout.class);
    target.img_guanlian = Utils.findRequiredViewAsType(source, R.id.img_my_family_list_child1_guanlian, "field 'img_guanlian'", ImageView.class);
    target.lin_line = Utils.findRequiredViewAsType(source, R.id.lin_my_family_list_other_line, "field 'lin_line'", LinearLayout.class);
    target.img_update = Utils.findRequiredViewAsType(source, R.id.img_my_family_list_child1_update, "field 'img_update'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the null check and the clearing act on the same holder.
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field releases the view references held by the holder.
    target.civ_icon = null;
    target.tv_name = null;
    target.tv_family = null;
    target.rel_add = null;
    target.img_guanlian = null;
    target.lin_line = null;
    target.img_update = null;

    this.target = null;
  }
}
