/*
 * Binds CampaignActivity's view fields to views found under a root view, and later clears them
 * again. The constructor looks up each view by id and casts it to its field's type, failing if the
 * id is missing. It then stores the view into the matching field of the target. The back icon and
 * the tv_bm view also get debouncing listeners that forward clicks to the target's onViewClicked.
 * unbind reverses all of this: it nulls every field, detaches both listeners and drops the target,
 * and it throws if called twice.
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
import com.zenvitia.habit.widget.StrokeTextView;
import com.zenvitia.habit.widget.XScrollView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * T is bounded by CampaignActivity, so the same binding works for that activity or any subclass;
 * only fields the activity declares are written.
 */
public class CampaignActivity_ViewBinding<T extends CampaignActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees that and throws instead of touching cleared
   * views.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the back view; tv_bm has its own field
   * below for the same reason.
   */
  private View clickIvBack;

  private View clickTvBm;

  @UiThread
  public CampaignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the layout has
    // no view with this id, so a layout mismatch fails at bind time rather than as a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the view against ImageView and throws if the type differs.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    clickIvBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click targets call the same handler; the activity tells them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single call, which throws on a missing
    // id or wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivCampaignImg = Utils.findRequiredViewAsType(source, R.id.iv_campaign_img, "field 'ivCampaignImg'", ImageView.class);
    target.tvCampaignTime = Utils.findRequiredViewAsType(source, R.id.tv_campaign_time, "field 'tvCampaignTime'", TextView.class);
    target.rvCampaignCalendar = Utils.findRequiredViewAsType(source, R.id.rv_campaign_calendar, "field 'rvCampaignCalendar'", RecyclerView.class);
    target.llCampaignCalendar = Utils.findRequiredViewAsType(source, R.id.ll_campaign_calendar, "field 'llCampaignCalendar'", LinearLayout.class);
    target.llCampaignRule = Utils.findRequiredViewAsType(source, R.id.ll_campaign_rule, "field 'llCampaignRule'", LinearLayout.class);
    target.st_text1 = Utils.findRequiredViewAsType(source, R.id.st_text1, "field 'st_text1'", StrokeTextView.class);
    target.st_text2 = Utils.findRequiredViewAsType(source, R.id.st_text2, "field 'st_text2'", StrokeTextView.class);
    target.st_text3 = Utils.findRequiredViewAsType(source, R.id.st_text3, "field 'st_text3'", StrokeTextView.class);
    target.st_text4 = Utils.findRequiredViewAsType(source, R.id.st_text4, "field 'st_text4'", StrokeTextView.class);
    target.st_text5 = Utils.findRequiredViewAsType(source, R.id.st_text5, "field 'st_text5'", StrokeTextView.class);
    target.st_text6 = Utils.findRequiredViewAsType(source, R.id.st_text6, "field 'st_text6'", StrokeTextView.class);
    target.tv_num0 = Utils.findRequiredViewAsType(source, R.id.tv_num0, "field 'tv_num0'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.tv_num4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tv_num4'", TextView.class);
    target.tv_num5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tv_num5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bm, "field 'tv_bm' and method 'onViewClicked'");
    target.tv_bm = Utils.castView(view, R.id.tv_bm, "field 'tv_bm'", TextView.class);
    clickTvBm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", XScrollView.class);
    target.calender_bg = Utils.findRequiredViewAsType(source, R.id.calender_bg, "field 'calender_bg'", ImageView.class);
    target.rvCampaignPhoto = Utils.findRequiredViewAsType(source, R.id.rv_campaign_photo, "field 'rvCampaignPhoto'", DiscreteScrollView.class);
    target.tvCampaignName = Utils.findRequiredViewAsType(source, R.id.tv_campaign_name, "field 'tvCampaignName'", TextView.class);
    target.llCampaignName = Utils.findRequiredViewAsType(source, R.id.ll_campaign_name, "field 'llCampaignName'", LinearLayout.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    target.bm_state = Utils.findRequiredViewAsType(source, R.id.bm_state, "field 'bm_state'", ImageView.class);
    // notice is bound as a plain View, so no cast is made and any view type with this id is
    // accepted.
    target.notice = Utils.findRequiredView(source, R.id.notice, "field 'notice'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard makes unbind single-use; without it a second call would dereference the
    // already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views, so they can be collected
    // even if the activity instance lives on.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivCampaignImg = null;
    target.tvCampaignTime = null;
    target.rvCampaignCalendar = null;
    target.llCampaignCalendar = null;
    target.llCampaignRule = null;
    target.st_text1 = null;
    target.st_text2 = null;
    target.st_text3 = null;
    target.st_text4 = null;
    target.st_text5 = null;
    target.st_text6 = null;
    target.tv_num0 = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_num3 = null;
    target.tv_num4 = null;
    target.tv_num5 = null;
    target.tv_bm = null;
    target.scroll = null;
    target.calender_bg = null;
    target.rvCampaignPhoto = null;
    target.tvCampaignName = null;
    target.llCampaignName = null;
    target.line_root = null;
    target.bm_state = null;
    target.notice = null;

    // The anonymous listeners capture target, so detaching them breaks the path from the views
    // back to the activity.
    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
    clickTvBm.setOnClickListener(null);
    clickTvBm = null;

    // Clearing target last is what arms the guard at the top of this method.
    this.target = null;
  }
}
