/*
 * Binds the views of ClassApplyActivity's layout into its fields and sends clicks on six of them
 * to the activity's onViewClicked(View), then undoes all of it in unbind. The constructor finds
 * each view in source, casts it and stores it on the target. For each clickable view it also keeps
 * the view in a private field, so that unbind can detach its listener later. unbind may run only
 * once after construction; a second call throws because target is cleared at the end of the first.
 */
package com.zenvitia.habit.add.activity.clas;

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
import com.zenvitia.habit.add.view.ShapeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassApplyActivity_ViewBinding<T extends ClassApplyActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners; each one is set in the
   * constructor and nulled in unbind.
   */
  private View view2131296712;

  private View view2131296726;

  private View view2131296370;

  private View view2131297676;

  private View view2131297646;

  private View view2131296829;

  /**
   * target is final because each anonymous listener below captures it. The description strings are
   * used only in the exception message when a view is missing or has the wrong type, so a layout
   * without one of these ids fails here at bind time instead of later with a null field.
   */
  @UiThread
  public ClassApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivClassPhoto = Utils.findRequiredViewAsType(source, R.id.iv_class_photo, "field 'ivClassPhoto'", ImageView.class);
    target.stvClassInfo = Utils.findRequiredViewAsType(source, R.id.stv_class_info, "field 'stvClassInfo'", ShapeTextView.class);
    target.etClassIdSearch = Utils.findRequiredViewAsType(source, R.id.et_class_id_search, "field 'etClassIdSearch'", EditText.class);
    // For clickable views the lookup and the cast are split, so the same View can be stored in the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_child_head, "field 'iv_child_head' and method 'onViewClicked'");
    target.iv_child_head = Utils.castView(view, R.id.iv_child_head, "field 'iv_child_head'", CircleImageView.class);
    view2131296712 = view;
    // Each listener passes on the clicked view, so the single onViewClicked(View) in the activity
    // has to tell the six sources apart, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_child_name, "field 'tvClassChildName' and method 'onViewClicked'");
    target.tvClassChildName = Utils.castView(view, R.id.tv_class_child_name, "field 'tvClassChildName'", TextView.class);
    view2131297646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_relationship, "field 'tvClassRelationship' and method 'onViewClicked'");
    target.tvClassRelationship = Utils.castView(view, R.id.tv_class_relationship, "field 'tvClassRelationship'", TextView.class);
    view2131297676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_class_apply, "field 'btnClassApply' and method 'onViewClicked'");
    target.btnClassApply = Utils.castView(view, R.id.btn_class_apply, "field 'btnClassApply'", Button.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_class_search, "field 'ivClassSearch' and method 'onViewClicked'");
    target.ivClassSearch = Utils.castView(view, R.id.iv_class_search, "field 'ivClassSearch'", ImageView.class);
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_parent_head, "field 'ivParentHead' and method 'onViewClicked'");
    target.ivParentHead = Utils.castView(view, R.id.iv_parent_head, "field 'ivParentHead'", CircleImageView.class);
    view2131296829 = view;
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
    // Reads target into a local first, so the check and the field clearing below use the same
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the fields stops the activity from holding views of a layout that is going away.
    target.ivClassPhoto = null;
    target.stvClassInfo = null;
    target.etClassIdSearch = null;
    target.iv_child_head = null;
    target.tvClassChildName = null;
    target.tvClassRelationship = null;
    target.btnClassApply = null;
    target.ivClassSearch = null;
    target.ivParentHead = null;

    // Removing each listener drops the anonymous class that holds target, so the view no longer
    // reaches the activity; the field is then nulled.
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131297646.setOnClickListener(null);
    view2131297646 = null;
    view2131297676.setOnClickListener(null);
    view2131297676 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;

    // Nulling target last makes any later unbind hit the IllegalStateException above.
    this.target = null;
  }
}
