/*
 * Holds the ButterKnife view binding for ChooseFamilyDialogFragment. The constructor looks up the
 * six radio buttons and the save and cancel views in the inflated layout. It stores the radio
 * buttons into the fragment's fields and attaches a debouncing click listener to all eight views
 * that forwards to the fragment's onViewClicked. The fragment creates this object through
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView. unbind undoes both steps and
 * may be called only once.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class ChooseFamilyDialogFragment_ViewBinding<T extends ChooseFamilyDialogFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These eight view references are kept only so unbind can detach each click listener later.
   */
  private View view2131297954;

  private View view2131297953;

  private View view2131297241;

  private View view2131297244;

  private View view2131297246;

  private View view2131297245;

  private View view2131297243;

  private View view2131297242;

  @UiThread
  public ChooseFamilyDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error; castView then checks that the view is a
    // RadioButton.
    view = Utils.findRequiredView(source, R.id.rdo_parent_choose_ded, "field 'rdo_ded' and method 'onViewClicked'");
    target.rdo_ded = Utils.castView(view, R.id.rdo_parent_choose_ded, "field 'rdo_ded'", RadioButton.class);
    view2131297241 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the clicked view,
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdo_parent_choose_mom, "field 'rdo_mom' and method 'onViewClicked'");
    target.rdo_mom = Utils.castView(view, R.id.rdo_parent_choose_mom, "field 'rdo_mom'", RadioButton.class);
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdo_parent_choose_yey, "field 'rdo_yey' and method 'onViewClicked'");
    target.rdo_yey = Utils.castView(view, R.id.rdo_parent_choose_yey, "field 'rdo_yey'", RadioButton.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdo_parent_choose_nin, "field 'rdo_nin' and method 'onViewClicked'");
    target.rdo_nin = Utils.castView(view, R.id.rdo_parent_choose_nin, "field 'rdo_nin'", RadioButton.class);
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdo_parent_choose_lye, "field 'rdo_lye' and method 'onViewClicked'");
    target.rdo_lye = Utils.castView(view, R.id.rdo_parent_choose_lye, "field 'rdo_lye'", RadioButton.class);
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdo_parent_choose_ll, "field 'rdo_ll' and method 'onViewClicked'");
    target.rdo_ll = Utils.castView(view, R.id.rdo_parent_choose_ll, "field 'rdo_ll'", RadioButton.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save and cancel have no fields in the fragment, so they are looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_parent_choose_save, "method 'onViewClicked'");
    view2131297954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parent_choose_cancel, "method 'onViewClicked'");
    view2131297953 = view;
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
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fragment's view fields so it holds no views after its view is destroyed.
    target.rdo_ded = null;
    target.rdo_mom = null;
    target.rdo_yey = null;
    target.rdo_nin = null;
    target.rdo_lye = null;
    target.rdo_ll = null;

    // Detaches each listener before dropping the reference, so the views no longer point back to
    // the fragment.
    view2131297954.setOnClickListener(null);
    view2131297954 = null;
    view2131297953.setOnClickListener(null);
    view2131297953 = null;
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;

    this.target = null;
  }
}
