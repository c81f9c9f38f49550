/*
 * Binds the views of a ClassFragment.HeadViewCreater header to its fields and sends clicks on
 * eight of them to the holder's onViewClicked. The constructor finds each view by id inside the
 * given source view and casts it to the field's type. For each clickable view it also keeps the
 * raw view in a private field, so unbind can detach that listener later. Call unbind once, after
 * the constructor: it nulls every bound field, removes the eight click listeners and clears
 * target, so a second call throws.
 */
package com.zenvitia.habit.add.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.view.ShapeTextView;
import com.zenvitia.habit.view.SimpleScroolTextView;

public class ClassFragment$HeadViewCreater_ViewBinding<T extends ClassFragment.HeadViewCreater> implements Unbinder {
  /**
   * The holder whose fields are filled. It is set back to null by unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can clear the click listener set on the photo view. The seven view fields
   * below follow the same pattern for the other clickable views.
   */
  private View viewIvClassPhoto;

  private View viewTvClassBangdan;

  private View viewTvClassDianping;

  private View viewTvClassTongxunlu;

  private View viewTvClassBanjixiangce;

  private View viewTvClassKaoqin;

  private View viewIvClassQuestionnaire;

  private View viewIvClassHabitCollection;

  @UiThread
  public ClassFragment$HeadViewCreater_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view. The lookup result is cast into the holder's field and stored
    // in the matching private field before its listener is attached.
    View view;
    target.tvMarqueeView = Utils.findRequiredViewAsType(source, R.id.tvMarqueeView, "field 'tvMarqueeView'", SimpleScroolTextView.class);
    target.llMarqueeView = Utils.findRequiredViewAsType(source, R.id.ll_marqueeView, "field 'llMarqueeView'", LinearLayout.class);
    target.rb_class = Utils.findRequiredViewAsType(source, R.id.rb_class, "field 'rb_class'", RadioButton.class);
    target.rb_habit = Utils.findRequiredViewAsType(source, R.id.rb_habit, "field 'rb_habit'", RadioButton.class);
    target.view_line_class = Utils.findRequiredView(source, R.id.view_line_class, "field 'view_line_class'");
    target.view_line_habit = Utils.findRequiredView(source, R.id.view_line_habit, "field 'view_line_habit'");
    view = Utils.findRequiredView(source, R.id.iv_class_photo, "field 'ivClassPhoto' and method 'onViewClicked'");
    target.ivClassPhoto = Utils.castView(view, R.id.iv_class_photo, "field 'ivClassPhoto'", ImageView.class);
    viewIvClassPhoto = view;
    // DebouncingOnClickListener drops clicks that follow one already accepted until the main
    // thread runs its re-enable post. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, which tells them apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    target.stvClassInfo = Utils.findRequiredViewAsType(source, R.id.stv_class_info, "field 'stvClassInfo'", ShapeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_class_bangdan, "field 'tvClassBangdan' and method 'onViewClicked'");
    target.tvClassBangdan = Utils.castView(view, R.id.tv_class_bangdan, "field 'tvClassBangdan'", TextView.class);
    viewTvClassBangdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_dianping, "field 'tvClassDianping' and method 'onViewClicked'");
    target.tvClassDianping = Utils.castView(view, R.id.tv_class_dianping, "field 'tvClassDianping'", TextView.class);
    viewTvClassDianping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unread badges are bound as plain fields with no listener, so no private view reference is
    // kept for them.
    target.tvClassDianpingUnread = Utils.findRequiredViewAsType(source, R.id.tv_class_dianping_unread, "field 'tvClassDianpingUnread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_class_tongxunlu, "field 'tvClassTongxunlu' and method 'onViewClicked'");
    target.tvClassTongxunlu = Utils.castView(view, R.id.tv_class_tongxunlu, "field 'tvClassTongxunlu'", TextView.class);
    viewTvClassTongxunlu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassTongxunluUnread = Utils.findRequiredViewAsType(source, R.id.tv_class_tongxunlu_unread, "field 'tvClassTongxunluUnread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_class_banjixiangce, "field 'tvClassBanjixiangce' and method 'onViewClicked'");
    target.tvClassBanjixiangce = Utils.castView(view, R.id.tv_class_banjixiangce, "field 'tvClassBanjixiangce'", TextView.class);
    viewTvClassBanjixiangce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_kaoqin, "field 'tvClassKaoqin' and method 'onViewClicked'");
    target.tvClassKaoqin = Utils.castView(view, R.id.tv_class_kaoqin, "field 'tvClassKaoqin'", TextView.class);
    viewTvClassKaoqin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassKaoqinUnread = Utils.findRequiredViewAsType(source, R.id.tv_class_kaoqin_unread, "field 'tvClassKaoqinUnread'", TextView.class);
    target.ivClassBanjixiguanEmpty = Utils.findRequiredViewAsType(source, R.id.iv_class_banjixiguan_empty, "field 'ivClassBanjixiguanEmpty'", ImageView.class);
    target.rv_class_habit = Utils.findRequiredViewAsType(source, R.id.rv_class_habit, "field 'rv_class_habit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_class_questionnaire, "field 'iv_class_questionnaire' and method 'onViewClicked'");
    target.iv_class_questionnaire = Utils.castView(view, R.id.iv_class_questionnaire, "field 'iv_class_questionnaire'", ImageView.class);
    viewIvClassQuestionnaire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_class_habit_collection, "field 'iv_class_habit_collection' and method 'onViewClicked'");
    target.iv_class_habit_collection = Utils.castView(view, R.id.iv_class_habit_collection, "field 'iv_class_habit_collection'", ImageView.class);
    viewIvClassHabitCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overrides must call this super method. It must be called at most once per binding instance.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the holder's fields lets the header views be collected even if the holder itself is
    // still referenced.
    target.tvMarqueeView = null;
    target.llMarqueeView = null;
    target.rb_class = null;
    target.rb_habit = null;
    target.view_line_class = null;
    target.view_line_habit = null;
    target.ivClassPhoto = null;
    target.stvClassInfo = null;
    target.tvClassBangdan = null;
    target.tvClassDianping = null;
    target.tvClassDianpingUnread = null;
    target.tvClassTongxunlu = null;
    target.tvClassTongxunluUnread = null;
    target.tvClassBanjixiangce = null;
    target.tvClassKaoqin = null;
    target.tvClassKaoqinUnread = null;
    target.ivClassBanjixiguanEmpty = null;
    target.rv_class_habit = null;
    target.iv_class_questionnaire = null;
    target.iv_class_habit_collection = null;

    // Each listener is removed before its reference is dropped. Each anonymous listener holds
    // target, so a view left with its listener would keep the holder reachable.
    viewIvClassPhoto.setOnClickListener(null);
    viewIvClassPhoto = null;
    viewTvClassBangdan.setOnClickListener(null);
    viewTvClassBangdan = null;
    viewTvClassDianping.setOnClickListener(null);
    viewTvClassDianping = null;
    viewTvClassTongxunlu.setOnClickListener(null);
    viewTvClassTongxunlu = null;
    viewTvClassBanjixiangce.setOnClickListener(null);
    viewTvClassBanjixiangce = null;
    viewTvClassKaoqin.setOnClickListener(null);
    viewTvClassKaoqin = null;
    viewIvClassQuestionnaire.setOnClickListener(null);
    viewIvClassQuestionnaire = null;
    viewIvClassHabitCollection.setOnClickListener(null);
    viewIvClassHabitCollection = null;

    // Done last so that the null check at the top catches any later call.
    this.target = null;
  }
}
