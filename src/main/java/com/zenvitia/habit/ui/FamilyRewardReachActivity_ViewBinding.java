/*
 * Binds the views of a FamilyRewardReachActivity to its fields and sends clicks from four views to
 * the activity's onClick(View). These are the back arrow, the right-hand text and two voice views.
 * Construction looks up every id under the given root view at once and fails fast on a missing or
 * wrongly typed view. unbind nulls the activity's fields first, then uses the private copies of
 * the clickable views to remove their listeners, and finally clears target. A second unbind throws
 * IllegalStateException.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.widget.StrokeTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public class FamilyRewardReachActivity_ViewBinding<T extends FamilyRewardReachActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; that null is the only sign that bindings are gone.
   */
  protected T target;

  /**
   * These four private fields mirror the clickable views, so their listeners can be removed after
   * the activity-side fields are nulled.
   */
  private View ivBackView;

  private View tvRightView;

  private View habit_voice1View;

  private View habit_voice2View;

  /**
   * Lookups run in the order written. The first missing id throws IllegalStateException with its
   * quoted field description, and nothing after it is bound.
   */
  @UiThread
  public FamilyRewardReachActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // tv_right is both stored on the activity and made clickable, so it goes through
    // findRequiredView plus castView instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CircleImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.sqcode = Utils.findRequiredViewAsType(source, R.id.sqcode, "field 'sqcode'", ImageView.class);
    // Asking for View.class makes the type check accept any widget at these ids.
    target.shareLine = Utils.findRequiredViewAsType(source, R.id.shareLine, "field 'shareLine'", View.class);
    target.shareLine1 = Utils.findRequiredViewAsType(source, R.id.shareLine1, "field 'shareLine1'", View.class);
    target.civKidConfirm = Utils.findRequiredViewAsType(source, R.id.civ_kid_confirm, "field 'civKidConfirm'", ImageView.class);
    target.tvKidConfirmName = Utils.findRequiredViewAsType(source, R.id.tv_kid_confirm_name, "field 'tvKidConfirmName'", TextView.class);
    target.tvGkShuoming = Utils.findRequiredViewAsType(source, R.id.tv_gk_shuoming, "field 'tvGkShuoming'", TextView.class);
    target.rabtnGk = Utils.findRequiredViewAsType(source, R.id.rabtn_gk, "field 'rabtnGk'", RadioButton.class);
    target.rabtnYs = Utils.findRequiredViewAsType(source, R.id.rabtn_ys, "field 'rabtnYs'", RadioButton.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioGroup.class);
    target.tv_kid_habit_name = Utils.findRequiredViewAsType(source, R.id.tv_kid_habit_name, "field 'tv_kid_habit_name'", StrokeTextView.class);
    target.vvClassDynamicPublish = Utils.findRequiredViewAsType(source, R.id.vv_class_dynamic_publish, "field 'vvClassDynamicPublish'", VideoView.class);
    target.rvPublishDynamicPic = Utils.findRequiredViewAsType(source, R.id.rv_publish_dynamic_pic, "field 'rvPublishDynamicPic'", RecyclerView.class);
    // The lookup demands an EditText, so a layout with a plain TextView at this id fails the cast
    // check here.
    target.tvContentDongtai = Utils.findRequiredViewAsType(source, R.id.tv_content_dongtai, "field 'tvContentDongtai'", EditText.class);
    // The view is stored with no castView step, so any widget type at habit_voice1 is accepted as
    // long as the id exists.
    view = Utils.findRequiredView(source, R.id.habit_voice1, "field 'habit_voice1' and method 'onClick'");
    target.habit_voice1 = view;
    habit_voice1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both voice views call the same onClick(View), so the activity tells them apart by the id
        // of the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.habit_voice2, "field 'habit_voice2' and method 'onClick'");
    target.habit_voice2 = view;
    habit_voice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line_video is stored as a plain View, so its type is not checked.
    target.line_video = Utils.findRequiredViewAsType(source, R.id.line_video, "field 'line_video'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // If unbind has already run, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set by the constructor is nulled here, including the plain-View ones, so none of
    // them keeps a view alive past unbind.
    target.toolbar = null;
    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.pic = null;
    target.text = null;
    target.sqcode = null;
    target.shareLine = null;
    target.shareLine1 = null;
    target.civKidConfirm = null;
    target.tvKidConfirmName = null;
    target.tvGkShuoming = null;
    target.rabtnGk = null;
    target.rabtnYs = null;
    target.rgAll = null;
    target.tv_kid_habit_name = null;
    target.vvClassDynamicPublish = null;
    target.rvPublishDynamicPic = null;
    target.tvContentDongtai = null;
    target.habit_voice1 = null;
    target.habit_voice2 = null;
    target.line_video = null;

    // Listeners are removed through the private copies because target.tvRight and the others were
    // nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    habit_voice1View.setOnClickListener(null);
    habit_voice1View = null;
    habit_voice2View.setOnClickListener(null);
    habit_voice2View = null;

    // Cleared last, so the check at the top catches a repeated unbind.
    this.target = null;
  }
}
