/*
 * Binds FirstRegisterFragment's views to its fields and sends clicks on the back view to btnClick.
 * The constructor resolves eleven views by id from the inflated source. unbind nulls those fields,
 * detaches the click listener and clears target, so a second unbind throws.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FirstRegisterFragment_ViewBinding<T extends FirstRegisterFragment> implements Unbinder {
  protected T target;

  private View backClickView;

  @UiThread
  public FirstRegisterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // back is both a bound field and the click source, so the same view goes to target.back and to
    // backClickView; the lookup fails with this description if the id is absent.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'btnClick'");
    target.back = view;
    backClickView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not run btnClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.back1 = Utils.findRequiredView(source, R.id.back1, "field 'back1'");
    target.mainline = Utils.findRequiredView(source, R.id.mainline, "field 'mainline'");
    // findRequiredViewAsType also checks the view against the given class, while findRequiredView
    // returns a plain View.
    target.baseimg = Utils.findRequiredViewAsType(source, R.id.baseimg, "field 'baseimg'", ImageView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.mainline1 = Utils.findRequiredViewAsType(source, R.id.mainline1, "field 'mainline1'", ImageView.class);
    target.mainline2 = Utils.findRequiredViewAsType(source, R.id.mainline2, "field 'mainline2'", ImageView.class);
    target.shareLine = Utils.findRequiredView(source, R.id.shareLine, "field 'shareLine'");
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CircleImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.sqcode = Utils.findRequiredViewAsType(source, R.id.sqcode, "field 'sqcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.back1 = null;
    target.mainline = null;
    target.baseimg = null;
    target.textView7 = null;
    target.mainline1 = null;
    target.mainline2 = null;
    target.shareLine = null;
    target.pic = null;
    target.text = null;
    target.sqcode = null;

    // The listener is removed through backClickView because target.back was already nulled above.
    backClickView.setOnClickListener(null);
    backClickView = null;

    this.target = null;
  }
}
