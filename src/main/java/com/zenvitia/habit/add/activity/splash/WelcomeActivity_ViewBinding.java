/*
 * Binds WelcomeActivity's image and skip text to its fields and forwards clicks on both to
 * onViewClicked, which switches on the id. unbind nulls both fields and removes both listeners,
 * and may run only once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.zenvitia.habit.add.activity.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  private View ivSplashView;

  private View tvSplashView;

  @UiThread
  public WelcomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This debounced listener is replaced by any later setOnClickListener on the same view, such
    // as the one showSplashPicture sets when an ad is cached.
    view = Utils.findRequiredView(source, R.id.iv_splash, "field 'ivSplash' and method 'onViewClicked'");
    target.ivSplash = Utils.castView(view, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    ivSplashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_splash, "field 'tvSplash' and method 'onViewClicked'");
    target.tvSplash = Utils.castView(view, R.id.tv_splash, "field 'tvSplash'", TextView.class);
    tvSplashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSplash = null;
    target.tvSplash = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the unbound activity.
    ivSplashView.setOnClickListener(null);
    ivSplashView = null;
    tvSplashView.setOnClickListener(null);
    tvSplashView = null;

    this.target = null;
  }
}
