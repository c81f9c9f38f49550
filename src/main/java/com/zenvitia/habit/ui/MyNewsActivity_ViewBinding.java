/*
 * Binds MyNewsActivity's title bar, root layout and message list into its fields, and routes
 * clicks on the back icon and the right-hand text to the activity's onClick, which switches on the
 * view id. The two clickable views are also kept in this object so that unbind() can detach their
 * listeners as well as null the fields.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.aspsine.irecyclerview.IRecyclerView;

public class MyNewsActivity_ViewBinding<T extends MyNewsActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View tvRightView;

  @UiThread
  public MyNewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and then castView keep the untyped view for the listener while the typed
    // one goes to the field; a missing id or a wrong class throws naming both the field and
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // has run on the main thread, which filters quick double taps.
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
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    target.rvMyNews = Utils.findRequiredViewAsType(source, R.id.rv_my_news, "field 'rvMyNews'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.line_root = null;
    target.rvMyNews = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener captures target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
