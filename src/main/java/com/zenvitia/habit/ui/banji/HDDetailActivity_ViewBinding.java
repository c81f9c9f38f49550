/*
 * Looks up the notice detail views by resource id and assigns them to the activity's fields.
 * Debounced clicks on the back icon are routed to the activity's onClick. unbind reverses this by
 * clearing every field and the stored listener, and it may run only once.
 */
package com.zenvitia.habit.ui.banji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.widget.XScrollView;

public class HDDetailActivity_ViewBinding<T extends HDDetailActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Back icon kept so that unbind can detach its click listener.
   */
  private View view2131296704;

  @UiThread
  public HDDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
      // findRequiredView throws if the layout has no view with this id, so a missing back icon
      // fails at bind time instead of later.
      View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
      target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
      view2131296704 = view;
      // The debouncing listener collapses rapid repeated taps, so the activity's onClick, which
      // finishes the screen, runs once per burst.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick();
          }
      });
      target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
      target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
      target.tv_persons = Utils.findRequiredViewAsType(source, R.id.tv_persons, "field 'tv_persons'", TextView.class);
      target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
      target.photos = Utils.findRequiredViewAsType(source, R.id.rv_item_class_pic, "field 'photos'", RecyclerView.class);
      target.videoIv = Utils.findRequiredViewAsType(source, R.id.iv_item_class_video, "field 'videoIv'", ImageView.class);
      // videoRl is declared as a plain View, so it is looked up without a type cast.
      target.videoRl = Utils.findRequiredView(source, R.id.rl_item_class_video, "field 'videoRl'");
      target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", XScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
      target.tvLeft = null;
      target.tvTitle = null;
      target.ivRight = null;
      target.tvRight = null;
      target.toolbar = null;
      target.tv_num = null;
      target.tv_persons = null;
      target.tv_content = null;
      target.photos = null;
      target.videoIv = null;
      target.videoRl = null;
      target.tv_name = null;
      target.scroll = null;

      // Removing the listener drops its reference to the activity, so it cannot fire after
      // unbinding.
      view2131296704.setOnClickListener(null);
      view2131296704 = null;
  }
}
