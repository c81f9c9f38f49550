/*
 * Looks up the views of the class introduction edit screen in the given root view and stores them
 * in the activity's fields. Clicks on the back button and the save button both go through a
 * debouncing listener to the activity's single onViewClicked handler. The constructor has to run
 * before the activity uses those fields. unbind clears the fields, detaches both click listeners
 * and drops the target, and a second unbind throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class ClassIntroduceEditActivity_ViewBinding<T extends ClassIntroduceEditActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button view so unbind can remove the click listener attached to it.
   */
  private View view2131296704;

  /**
   * Holds the save button view for the same reason.
   */
  private View view2131296371;

  @UiThread
  public ClassIntroduceEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout has no such id, so a
    // missing view shows up at bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296704 = view;
    // Filters rapid repeat clicks before the activity sees them, so one tap on back or save calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etClassIntroduceEdit = Utils.findRequiredViewAsType(source, R.id.et_class_introduce_edit, "field 'etClassIntroduceEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_class_introduce_edit_save, "field 'btnClassIntroduceEditSave' and method 'onViewClicked'");
    target.btnClassIntroduceEditSave = Utils.castView(view, R.id.btn_class_introduce_edit_save, "field 'btnClassIntroduceEditSave'", Button.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvClassIntroduceEditName = Utils.findRequiredViewAsType(source, R.id.tv_class_introduce_edit_name, "field 'tvClassIntroduceEditName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here keeps a double unbind from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.etClassIntroduceEdit = null;
    target.btnClassIntroduceEditSave = null;
    target.tvClassIntroduceEditName = null;

    // Removing the listeners stops the button views from holding the activity through the
    // anonymous listeners.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;

    this.target = null;
  }
}
