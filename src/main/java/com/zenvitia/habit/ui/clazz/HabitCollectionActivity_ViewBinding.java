/*
 * Looks up the habit collection list and assigns it to the activity's field. Debounced clicks on
 * the join button go to the activity's onClick, which opens the video picker. unbind clears the
 * field and detaches that listener.
 */
package com.zenvitia.habit.ui.clazz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class HabitCollectionActivity_ViewBinding<T extends HabitCollectionActivity> implements Unbinder {
  protected T target;

  /**
   * The join button has no field in the activity; it is kept here only so that unbind can remove
   * its listener.
   */
  private View view2131297857;

  @UiThread
  public HabitCollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onClick'");
    view2131297857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131297857.setOnClickListener(null);
    view2131297857 = null;
  }
}
