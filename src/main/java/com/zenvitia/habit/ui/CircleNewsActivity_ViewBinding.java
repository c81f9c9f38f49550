/*
 * Binds CircleNewsActivity's toolbar, applicant details and the refuse and agree buttons to its
 * fields. Clicks on back, refuse and agree go to the activity's onClick. Those three views are
 * also kept in private fields so unbind can remove their listeners; the other views are only
 * looked up and later set to null. unbind is meant to run once; a second call throws
 * IllegalStateException.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class CircleNewsActivity_ViewBinding<T extends CircleNewsActivity> implements Unbinder {
  protected T target;

  /**
   * The three private View fields exist only for unbind, which needs the views after the target's
   * fields are gone.
   */
  private View ivBackView;

  private View tvJujueView;

  private View tvAgreeView;

  @UiThread
  public CircleNewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing iv_back is reported with
    // both bindings in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced so that a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
    target.tvBanji = Utils.findRequiredViewAsType(source, R.id.tv_banji, "field 'tvBanji'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Refuse and agree forward to the same onClick as back, passing the tapped view so the handler
    // can tell which was pressed.
    view = Utils.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue' and method 'onClick'");
    target.tvJujue = Utils.castView(view, R.id.tv_jujue, "field 'tvJujue'", TextView.class);
    tvJujueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are plain lookups; their order only decides which missing view is
    // reported first.
    target.tvCircleMessageProgress = Utils.findRequiredViewAsType(source, R.id.tv_circle_message_progress, "field 'tvCircleMessageProgress'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.llCircleNewsNo = Utils.findRequiredViewAsType(source, R.id.ll_circle_news_no, "field 'llCircleNewsNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.civHead = null;
    target.tvName = null;
    target.tvDengji = null;
    target.tvBanji = null;
    target.tvApply = null;
    target.tvContent = null;
    target.tvJujue = null;
    target.tvAgree = null;
    target.tvCircleMessageProgress = null;
    target.tvLeft = null;
    target.llCircleNewsNo = null;

    // The anonymous listeners hold target, so clearing them removes the path from these views back
    // to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvJujueView.setOnClickListener(null);
    tvJujueView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;

    // Cleared last; this is the marker that the check at the top of unbind reads.
    this.target = null;
  }
}
