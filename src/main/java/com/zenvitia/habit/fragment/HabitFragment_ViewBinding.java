package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.util.CustomViewPager;
import com.zenvitia.habit.util.RollView;
import com.zenvitia.habit.view.BarrageView;

/**
 * Connects HabitFragment's view fields and click handler to a layout. The constructor looks up
 * each id in the source view, casts the view to the field's type and stores it in the target.
 * Seven views also get a click listener that forwards to target.onClick, and those views are kept
 * in fields of their own. unbind reverses this: it nulls every target field, removes the seven
 * listeners and drops the target, after which a second call throws.
 */
public class HabitFragment_ViewBinding<T extends HabitFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; unbind treats null here as a sign
   * that it has already run.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the same view is also in
   * target.ivXiaogongju.
   */
  private View ivXiaogongjuView;

  private View iv_habit_parent_confirmView;

  private View iv_fragment_habit_plant_treeView;

  private View rl_personer_infoView;

  private View ivHabitChengnuoView;

  /**
   * This view and the calendar view below have no matching field in the target. These references
   * are the only ones held, and they exist only for removing the listeners.
   */
  private View ivFragmentHabitDanmuOpenView;

  private View ivFragmentHabitRiliView;

  /**
   * Needs a fully inflated source. Utils.findRequiredView fails with the quoted description when
   * an id is missing, so every id here must exist in the layout, and binding stops partway at the
   * first missing one.
   */
  @UiThread
  public HabitFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.btn_child_lv = Utils.findRequiredViewAsType(source, R.id.btn_child_lv, "field 'btn_child_lv'", Button.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_habit_time_week = Utils.findRequiredViewAsType(source, R.id.tv_habit_time_week, "field 'tv_habit_time_week'", TextView.class);
    target.tv_habit_time_day = Utils.findRequiredViewAsType(source, R.id.tv_habit_time_day, "field 'tv_habit_time_day'", TextView.class);
    // Views with a click handler are found as plain View, cast into the field and remembered for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_xiaogongju, "field 'ivXiaogongju' and method 'onClick'");
    target.ivXiaogongju = Utils.castView(view, R.id.iv_xiaogongju, "field 'ivXiaogongju'", ImageView.class);
    ivXiaogongjuView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable post runs
    // on the main thread, so a quick double tap reaches target.onClick once. Every listener here
    // calls the same onClick, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpFragmentHabit = Utils.findRequiredViewAsType(source, R.id.vp_fragment_habit, "field 'vpFragmentHabit'", CustomViewPager.class);
    target.ivFragmentHabitNo = Utils.findRequiredViewAsType(source, R.id.iv_fragment_habit_no, "field 'ivFragmentHabitNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_habit_parent_confirm, "field 'iv_habit_parent_confirm' and method 'onClick'");
    target.iv_habit_parent_confirm = Utils.castView(view, R.id.iv_habit_parent_confirm, "field 'iv_habit_parent_confirm'", ImageView.class);
    iv_habit_parent_confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fragment_habit_plant_tree, "field 'iv_fragment_habit_plant_tree' and method 'onClick'");
    target.iv_fragment_habit_plant_tree = Utils.castView(view, R.id.iv_fragment_habit_plant_tree, "field 'iv_fragment_habit_plant_tree'", ImageView.class);
    iv_fragment_habit_plant_treeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personer_info, "field 'rl_personer_info' and method 'onClick'");
    target.rl_personer_info = Utils.castView(view, R.id.rl_personer_info, "field 'rl_personer_info'", RelativeLayout.class);
    rl_personer_infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_child_name = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tv_child_name'", TextView.class);
    target.tv_habit_name = Utils.findRequiredViewAsType(source, R.id.tv_habit_name, "field 'tv_habit_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fragment_habit_chengnuo, "field 'ivHabitChengnuo' and method 'onClick'");
    target.ivHabitChengnuo = Utils.castView(view, R.id.iv_fragment_habit_chengnuo, "field 'ivHabitChengnuo'", ImageView.class);
    ivHabitChengnuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.rollView = Utils.findRequiredViewAsType(source, R.id.rollView, "field 'rollView'", RollView.class);
    target.barrageview = Utils.findRequiredViewAsType(source, R.id.barrageview, "field 'barrageview'", BarrageView.class);
    target.view_safe_area = Utils.findRequiredViewAsType(source, R.id.view_safe_area, "field 'view_safe_area'", View.class);
    target.ivFragmentHabitGif = Utils.findRequiredViewAsType(source, R.id.iv_fragment_habit_gif, "field 'ivFragmentHabitGif'", ImageView.class);
    target.ivFragmentHabitGifAttr = Utils.findRequiredViewAsType(source, R.id.iv_fragment_habit_gif_attr, "field 'ivFragmentHabitGifAttr'", ImageView.class);
    target.tvFragmentHabitDanmuOpenState = Utils.findRequiredViewAsType(source, R.id.tv_fragment_habit_danmu_open_state, "field 'tvFragmentHabitDanmuOpenState'", TextView.class);
    // Only a listener is attached here; the danmu open view is not stored in the target.
    view = Utils.findRequiredView(source, R.id.iv_fragment_habit_danmu_open, "method 'onClick'");
    ivFragmentHabitDanmuOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same applies to the calendar view: it handles clicks but has no field.
    view = Utils.findRequiredView(source, R.id.iv_fragment_habit_rili, "method 'onClick'");
    ivFragmentHabitRiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires a subclass override to call through. A second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the check and all the clearing use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment outlive its view without holding on to it.
    target.btn_child_lv = null;
    target.iv_head = null;
    target.tv_habit_time_week = null;
    target.tv_habit_time_day = null;
    target.ivXiaogongju = null;
    target.vpFragmentHabit = null;
    target.ivFragmentHabitNo = null;
    target.iv_habit_parent_confirm = null;
    target.iv_fragment_habit_plant_tree = null;
    target.rl_personer_info = null;
    target.tv_child_name = null;
    target.tv_habit_name = null;
    target.ivHabitChengnuo = null;
    target.rl_root = null;
    target.rollView = null;
    target.barrageview = null;
    target.view_safe_area = null;
    target.ivFragmentHabitGif = null;
    target.ivFragmentHabitGifAttr = null;
    target.tvFragmentHabitDanmuOpenState = null;

    // Listeners are removed before the references are dropped, so the views no longer lead back to
    // the fragment through target.
    ivXiaogongjuView.setOnClickListener(null);
    ivXiaogongjuView = null;
    iv_habit_parent_confirmView.setOnClickListener(null);
    iv_habit_parent_confirmView = null;
    iv_fragment_habit_plant_treeView.setOnClickListener(null);
    iv_fragment_habit_plant_treeView = null;
    rl_personer_infoView.setOnClickListener(null);
    rl_personer_infoView = null;
    ivHabitChengnuoView.setOnClickListener(null);
    ivHabitChengnuoView = null;
    ivFragmentHabitDanmuOpenView.setOnClickListener(null);
    ivFragmentHabitDanmuOpenView = null;
    ivFragmentHabitRiliView.setOnClickListener(null);
    ivFragmentHabitRiliView = null;

    // Cleared last, so a second unbind hits the check above.
    this.target = null;
  }
}
