/*
 * Connects twenty views of the album detail layout to ClassAlbmDetailActivity's fields with the
 * ButterKnife helpers. These include the pager, the bottom caption and time, the like and comment
 * controls, and the comment panel with its list, empty text and input fields. The constructor only
 * looks up and casts views, and attaches no listeners. Any click handling is therefore set up
 * elsewhere. unbind clears the same fields in the same order and drops target, so it must be
 * called once, after construction.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;
import com.zenvitia.habit.view.LazyViewPager;

public class ClassAlbmDetailActivity_ViewBinding<T extends ClassAlbmDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassAlbmDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a LazyViewPager, so a
    // layout change shows up when the screen is first bound.
    target.vpClassAlbmDetail = Utils.findRequiredViewAsType(source, R.id.vp_class_albm_detail, "field 'vpClassAlbmDetail'", LazyViewPager.class);
    target.llClassAlbmDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_class_albm_detail_bottom, "field 'llClassAlbmDetailBottom'", LinearLayout.class);
    target.tvIncludeClassAlbmBottomContent = Utils.findRequiredViewAsType(source, R.id.tv_include_class_albm_bottom_content, "field 'tvIncludeClassAlbmBottomContent'", TextView.class);
    target.tvIncludeClassAlbmBottomTime = Utils.findRequiredViewAsType(source, R.id.tv_include_class_albm_bottom_time, "field 'tvIncludeClassAlbmBottomTime'", TextView.class);
    target.cb_dianzan = Utils.findRequiredViewAsType(source, R.id.cb_dianzan, "field 'cb_dianzan'", CheckBox.class);
    // Bound as TextView, so the layout may hold any TextView subclass here. A CheckBox or an
    // EditText would both pass this cast.
    target.cb_liuyan = Utils.findRequiredViewAsType(source, R.id.cb_liuyan, "field 'cb_liuyan'", TextView.class);
    target.rlIncludeClassAlbmBottomTitle = Utils.findRequiredViewAsType(source, R.id.rl_include_class_albm_bottom_title, "field 'rlIncludeClassAlbmBottomTitle'", RelativeLayout.class);
    // Looked up without a type check, because the field is declared as a plain View.
    target.vIncludeClassAlbmComment = Utils.findRequiredView(source, R.id.v_include_class_albm_comment, "field 'vIncludeClassAlbmComment'");
    target.tvHabitKnowledageCommentSend = Utils.findRequiredViewAsType(source, R.id.tv_habit_knowledage_comment_send, "field 'tvHabitKnowledageCommentSend'", TextView.class);
    target.etHabitKnowledageCommentContent = Utils.findRequiredViewAsType(source, R.id.et_habit_knowledage_comment_content, "field 'etHabitKnowledageCommentContent'", EditText.class);
    target.rlHabitKnowledgeComment = Utils.findRequiredViewAsType(source, R.id.rl_habit_knowledge_comment, "field 'rlHabitKnowledgeComment'", RelativeLayout.class);
    target.llIncludeClassAlbmComment = Utils.findRequiredViewAsType(source, R.id.ll_include_class_albm_comment, "field 'llIncludeClassAlbmComment'", LinearLayout.class);
    target.ivClassAlbmDetailCommentToDown = Utils.findRequiredViewAsType(source, R.id.iv_class_albm_detail_comment_to_down, "field 'ivClassAlbmDetailCommentToDown'", ImageView.class);
    target.rvClassAlbmCommentList = Utils.findRequiredViewAsType(source, R.id.rv_class_albm_comment_list, "field 'rvClassAlbmCommentList'", IRecyclerView.class);
    // Also typed as TextView, so any TextView subclass in the layout, including an EditText, is
    // accepted.
    target.etIncludeClassAlbmBottomComment = Utils.findRequiredViewAsType(source, R.id.et_include_class_albm_bottom_comment, "field 'etIncludeClassAlbmBottomComment'", TextView.class);
    target.tvClassAlbmCommentEmpty = Utils.findRequiredViewAsType(source, R.id.tv_class_albm_comment_empty, "field 'tvClassAlbmCommentEmpty'", TextView.class);
    target.tvClassAlbmCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_albm_comment_title, "field 'tvClassAlbmCommentTitle'", TextView.class);
    target.ivClassAlbmBack = Utils.findRequiredViewAsType(source, R.id.iv_class_albm_back, "field 'ivClassAlbmBack'", ImageView.class);
    target.tvClassAlbmDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_class_albm_detail_top, "field 'tvClassAlbmDetailTop'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind clears target at its end, so calling it a second time lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpClassAlbmDetail = null;
    target.llClassAlbmDetailBottom = null;
    target.tvIncludeClassAlbmBottomContent = null;
    target.tvIncludeClassAlbmBottomTime = null;
    target.cb_dianzan = null;
    target.cb_liuyan = null;
    target.rlIncludeClassAlbmBottomTitle = null;
    target.vIncludeClassAlbmComment = null;
    target.tvHabitKnowledageCommentSend = null;
    target.etHabitKnowledageCommentContent = null;
    target.rlHabitKnowledgeComment = null;
    target.llIncludeClassAlbmComment = null;
    target.ivClassAlbmDetailCommentToDown = null;
    target.rvClassAlbmCommentList = null;
    target.etIncludeClassAlbmBottomComment = null;
    target.tvClassAlbmCommentEmpty = null;
    target.tvClassAlbmCommentTitle = null;
    target.ivClassAlbmBack = null;
    target.tvClassAlbmDetailTop = null;
    target.down = null;

    // No listeners were attached in the constructor, so releasing the fields and target is all the
    // cleanup needed.
    this.target = null;
  }
}
