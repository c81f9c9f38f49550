/*
 * Connects MyFamilyListActivity's fields and click handling to its layout. The constructor finds
 * each required view by id in source, casts it into the target's field, and for iv_back, tv_right,
 * the copy button and the add button attaches a debouncing listener that forwards to
 * target.onClick. unbind nulls the fields, detaches the four listeners and clears target, so a
 * second call throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class MyFamilyListActivity_ViewBinding<T extends MyFamilyListActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners, including the two that
   * have no field on the target.
   */
  private View ivBackView;

  private View tvRightView;

  private View addCopyView;

  private View addBtnView;

  @UiThread
  public MyFamilyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method bound to the id, and Butter Knife uses it
    // in the error it raises when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.iv_back, "field 'img_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's single
    // onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'img_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvChilds = Utils.findRequiredViewAsType(source, R.id.rv_my_family_list_childs, "field 'rvChilds'", RecyclerView.class);
    target.rvParents = Utils.findRequiredViewAsType(source, R.id.rv_my_family_list_parents, "field 'rvParents'", RecyclerView.class);
    target.ll_invitation_code = Utils.findRequiredViewAsType(source, R.id.ll_my_family_list_invitation_code, "field 'll_invitation_code'", LinearLayout.class);
    target.tv_invitation_code = Utils.findRequiredViewAsType(source, R.id.tv_my_family_list_invitation_code, "field 'tv_invitation_code'", TextView.class);
    // This view is bound only for its click, so no target field is set.
    view = Utils.findRequiredView(source, R.id.tv_my_family_list_add_copy, "method 'onClick'");
    addCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_family_list_add_btn, "method 'onClick'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so repeat calls fail here instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_back = null;
    target.tv_title = null;
    target.img_right = null;
    target.tv_right = null;
    target.rvChilds = null;
    target.rvParents = null;
    target.ll_invitation_code = null;
    target.tv_invitation_code = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    addCopyView.setOnClickListener(null);
    addCopyView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;

    // Clearing target last is what makes the guard above catch a second unbind.
    this.target = null;
  }
}
