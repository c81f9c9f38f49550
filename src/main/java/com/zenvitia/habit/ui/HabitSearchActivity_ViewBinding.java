/*
 * Binds the HabitSearchActivity layout views to the activity's fields and routes clicks on the
 * back, right-icon and search views to its onClick(View). It passes the clicked view along so the
 * activity can switch on its id. The three click views are kept in fields so that unbind can
 * detach their listeners, null every bound field and then clear target; a second unbind throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class HabitSearchActivity_ViewBinding<T extends HabitSearchActivity> implements Unbinder {
  protected T target;

  /**
   * The three View fields hold the views that receive click listeners. Each is set once in the
   * constructor and nulled in unbind.
   */
  private View view2131296841;

  private View view2131296704;

  private View view2131297385;

  @UiThread
  public HabitSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // When a view is both a field and a click target, one lookup serves both: castView checks its
    // type for the field, and the same View receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which onClick uses to pick its branch by id.
        target.onClick(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.tvHabitSearchNum = Utils.findRequiredViewAsType(source, R.id.tv_habit_search_num, "field 'tvHabitSearchNum'", TextView.class);
    target.rvHabitSearch = Utils.findRequiredViewAsType(source, R.id.rv_habit_search, "field 'rvHabitSearch'", IRecyclerView.class);
    target.llHabitSearchNo = Utils.findRequiredViewAsType(source, R.id.ll_habit_search_no, "field 'llHabitSearchNo'", LinearLayout.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    // The search view has no field in the activity, so it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    view2131297385 = view;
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
    // A null target means unbind already ran. Throwing here stops a second pass from dereferencing
    // the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.etSearchContent = null;
    target.tvHabitSearchNum = null;
    target.rvHabitSearch = null;
    target.llHabitSearchNo = null;
    target.line_root = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the cleared target.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;

    this.target = null;
  }
}
