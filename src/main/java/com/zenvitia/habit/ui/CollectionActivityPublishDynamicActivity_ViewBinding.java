/*
 * Binds the views of CollectionActivityPublishDynamicActivity by id when constructed and clears
 * them on unbind. The constructor looks up each id in the source view and assigns it to the
 * matching field of the target. unbind nulls those fields and drops the target, so the bindings
 * can be cleared only once.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class CollectionActivityPublishDynamicActivity_ViewBinding<T extends CollectionActivityPublishDynamicActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CollectionActivityPublishDynamicActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not of the given type;
        // the quoted field name is used in that error.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tvContentDongtai = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'tvContentDongtai'", EditText.class);
        target.rvPublishDynamicPic = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvPublishDynamicPic'", RecyclerView.class);
        target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tv_limit'", TextView.class);
        // These fields are typed as plain View, so no type check is made.
        target.tv_activity_introduction = Utils.findRequiredView(source, R.id.tv_activity_introduction, "field 'tv_activity_introduction'");
        target.line_video = Utils.findRequiredView(source, R.id.line_video, "field 'line_video'");
        target.vvClassDynamicPublish = Utils.findRequiredViewAsType(source, R.id.fullScreenVideoView, "field 'vvClassDynamicPublish'", VideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back = null;
        target.tv_right = null;
        target.tvContentDongtai = null;
        target.rvPublishDynamicPic = null;
        target.tv_limit = null;
        target.tv_activity_introduction = null;
        target.line_video = null;
        target.vvClassDynamicPublish = null;

        this.target = null;
    }
}
