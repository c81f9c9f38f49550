/*
 * Connects the add-child screen's text field, title and right-hand image to the activity's fields.
 * It also wires the go and back views to the activity's add and back methods through debouncing
 * click listeners. The two clickable views are kept in fields so that unbind can take their
 * listeners off before everything is cleared.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class AddChildACtivity_ViewBinding<T extends AddChildACtivity> implements Unbinder {
  protected T target;

  private View tvGoView;

  private View ivBackView;

  @UiThread
  public AddChildACtivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_add_child, "field 'editText'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'add'");
    tvGoView = view;
    // DebouncingOnClickListener drops a second click that arrives before the next frame, so a
    // quick double tap calls add only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    // Same debouncing as the go view, here leading to the activity's back method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;
    target.tv_title = null;
    target.imageView = null;

    // Listeners are removed because each one holds the target; only then are the view references
    // dropped.
    tvGoView.setOnClickListener(null);
    tvGoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
