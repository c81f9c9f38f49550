/*
 * Connects a ParentsConfirmActivity to the views of its inflated layout. The constructor looks up
 * each required view under the given source and stores it in the matching field of the target.
 * Seven of those views also get a click listener that forwards to the target's onClick, and they
 * are kept in private fields so unbind can detach those listeners later. unbind is meant to run
 * once after the constructor: it clears every field on the target, removes the seven listeners and
 * drops the target, and a second call throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allure.lbanners.LMBanners;
import com.zenvitia.habit.R;

public class ParentsConfirmActivity_ViewBinding<T extends ParentsConfirmActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared as the last step of unbind; unbind treats a null value here
   * as proof that the bindings were already released.
   */
  protected T target;

  /**
   * Holds the back image view so unbind can remove the listener set on it. The six fields below do
   * the same for tv_right and btn_1 through btn_5, in that order.
   */
  private View view2131296704;

  private View view2131297995;

  private View view2131296357;

  private View view2131296358;

  private View view2131296359;

  private View view2131296360;

  private View view2131296361;

  @UiThread
  public ParentsConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first, so the same instance can be cast into the field,
    // saved for unbind and given a listener. Their description names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296704 = view;
    // DebouncingOnClickListener filters out clicks that follow each other too quickly before
    // doClick runs. Each of the seven listeners passes the clicked view, so onClick has to tell
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHabitTitle = Utils.findRequiredViewAsType(source, R.id.tv_habit_title, "field 'tvHabitTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", ImageView.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll1 through ll5 are bound as fields only, with no listener, so clicks on them never reach
    // onClick.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", ImageView.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn3' and method 'onClick'");
    target.btn3 = Utils.castView(view, R.id.btn_3, "field 'btn3'", ImageView.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_4, "field 'btn4' and method 'onClick'");
    target.btn4 = Utils.castView(view, R.id.btn_4, "field 'btn4'", ImageView.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_5, "field 'btn5' and method 'onClick'");
    target.btn5 = Utils.castView(view, R.id.btn_5, "field 'btn5'", ImageView.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", ImageView.class);
    target.tvContentDongtai = Utils.findRequiredViewAsType(source, R.id.tv_content_dongtai, "field 'tvContentDongtai'", EditText.class);
    // line_video is stored as a plain View without a cast, so any view class at that id satisfies
    // the binding.
    target.line_video = Utils.findRequiredView(source, R.id.line_video, "field 'line_video'");
    target.vvClassDynamicPublish = Utils.findRequiredViewAsType(source, R.id.vv_class_dynamic_publish, "field 'vvClassDynamicPublish'", VideoView.class);
    target.rvPublishDynamicPic = Utils.findRequiredViewAsType(source, R.id.rv_publish_dynamic_pic, "field 'rvPublishDynamicPic'", RecyclerView.class);
    target.tvGkShuoming = Utils.findRequiredViewAsType(source, R.id.tv_gk_shuoming, "field 'tvGkShuoming'", TextView.class);
    target.rabtnGk = Utils.findRequiredViewAsType(source, R.id.rabtn_gk, "field 'rabtnGk'", RadioButton.class);
    target.rabtnYs = Utils.findRequiredViewAsType(source, R.id.rabtn_ys, "field 'rabtnYs'", RadioButton.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioGroup.class);
    target.banners = Utils.findRequiredViewAsType(source, R.id.banners, "field 'banners'", LMBanners.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a repeat call throws here rather than touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops the activity's references into the view tree once the
    // bindings are released.
    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tvHabitTitle = null;
    target.btn1 = null;
    target.ll1 = null;
    target.btn2 = null;
    target.ll2 = null;
    target.btn3 = null;
    target.ll3 = null;
    target.btn4 = null;
    target.ll4 = null;
    target.btn5 = null;
    target.ll5 = null;
    target.tvContentDongtai = null;
    target.line_video = null;
    target.vvClassDynamicPublish = null;
    target.rvPublishDynamicPic = null;
    target.tvGkShuoming = null;
    target.rabtnGk = null;
    target.rabtnYs = null;
    target.rgAll = null;
    target.banners = null;

    // Each anonymous listener captures the final target, so a view that outlived this binding
    // would keep the activity reachable if its listener were left attached. The listener is
    // removed first, and then the saved reference is dropped.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131297995.setOnClickListener(null);
    view2131297995 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;

    // Cleared last, so the null check at the top only trips once every step above has finished.
    this.target = null;
  }
}
