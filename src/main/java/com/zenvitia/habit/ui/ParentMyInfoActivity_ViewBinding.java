/*
 * Connects ParentMyInfoActivity's bound fields to views in its layout and routes five clickable
 * views to the activity's onClick. Each lookup throws if the id is missing or the view has the
 * wrong type, so the layout must contain every id used here. Click listeners are
 * DebouncingOnClickListener instances, which drop rapid repeat clicks. unbind undoes all of this
 * and can succeed only once.
 */
package com.zenvitia.habit.ui;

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

public class ParentMyInfoActivity_ViewBinding<T extends ParentMyInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners. The three lin_
   * rows have no field in the activity.
   */
  private View ivBackView;

  private View tvRightView;

  private View linParentMyPhotoView;

  private View linParentMyNameView;

  private View linParentMyFamilyView;

  @UiThread
  public ParentMyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_parent_my_nick, "field 'tv_nick'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_parent_my_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_parent_my_phone, "field 'tv_phone'", TextView.class);
    target.tv_family = Utils.findRequiredViewAsType(source, R.id.tv_parent_my_family, "field 'tv_family'", TextView.class);
    // The row views are looked up only to attach the click handler and are not stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.lin_parent_my_photo, "method 'onClick'");
    linParentMyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_parent_my_name, "method 'onClick'");
    linParentMyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_parent_my_family, "method 'onClick'");
    linParentMyFamilyView = view;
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
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.civHead = null;
    target.tv_nick = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_family = null;

    // Listeners are cleared so the views stop holding the anonymous listeners, which reference the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    linParentMyPhotoView.setOnClickListener(null);
    linParentMyPhotoView = null;
    linParentMyNameView.setOnClickListener(null);
    linParentMyNameView = null;
    linParentMyFamilyView.setOnClickListener(null);
    linParentMyFamilyView = null;

    this.target = null;
  }
}
