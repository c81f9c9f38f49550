/*
 * Binds the school selection screen's views into the target activity's fields and sends clicks on
 * the back and area-change views to target.onViewClicked. The two clickable views are also kept in
 * fields of this class, so unbind() can remove their listeners after clearing the target's fields.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.gjiazhe.wavesidebar.WaveSideBar;

public class SchoolSelectActivity_ViewBinding<T extends SchoolSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind() can detach its click listener.
   */
  private View view2131296704;

  /**
   * Holds the area-change view for the same reason.
   */
  private View view2131297566;

  /**
   * For the two clickable views, findRequiredView and castView run as separate steps, so the raw
   * View can be kept for the listener while the target gets the typed reference. ButterKnife's
   * DebouncingOnClickListener drops clicks that follow too quickly, so a double tap does not call
   * onViewClicked twice.
   */
  @UiThread
  public SchoolSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rvSchoolSelect = Utils.findRequiredViewAsType(source, R.id.rv_school_select, "field 'rvSchoolSelect'", RecyclerView.class);
    target.sideBarSchoolSelect = Utils.findRequiredViewAsType(source, R.id.side_bar_school_select, "field 'sideBarSchoolSelect'", WaveSideBar.class);
    target.etSchoolSelect = Utils.findRequiredViewAsType(source, R.id.et_school_select, "field 'etSchoolSelect'", EditText.class);
    target.tvSchoolSelectSelect = Utils.findRequiredViewAsType(source, R.id.tv_school_select_select, "field 'tvSchoolSelectSelect'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_Area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Area_change, "field 'tv_Area_change' and method 'onViewClicked'");
    target.tv_Area_change = Utils.castView(view, R.id.tv_Area_change, "field 'tv_Area_change'", TextView.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no type cast is checked.
    target.recline = Utils.findRequiredView(source, R.id.recline, "field 'recline'");
    target.noticeText = Utils.findRequiredViewAsType(source, R.id.noticeText, "field 'noticeText'", TextView.class);
    target.noticeLine = Utils.findRequiredViewAsType(source, R.id.noticeLine, "field 'noticeLine'", TextView.class);
  }

  /**
   * Throws when called a second time. Removing the listeners matters because each anonymous
   * listener captures target, and the views would otherwise keep the activity reachable after
   * unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rvSchoolSelect = null;
    target.sideBarSchoolSelect = null;
    target.etSchoolSelect = null;
    target.tvSchoolSelectSelect = null;
    target.tvArea = null;
    target.tv_Area_change = null;
    target.recline = null;
    target.noticeText = null;
    target.noticeLine = null;

    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;

    // Cleared last, so any later call hits the null check above.
    this.target = null;
  }
}
