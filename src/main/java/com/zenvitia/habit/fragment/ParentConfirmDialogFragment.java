/*
 * Two-button dialog that needs no arguments or callback. Both buttons dismiss it, and only the ok
 * button then posts a new EventParentsConfirmDialogBean on the default EventBus. A subscriber
 * registered elsewhere acts on the event; if none is registered, nothing further happens.
 */
package com.zenvitia.habit.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.EventParentsConfirmDialogBean;
import com.zenvitia.habit.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布时没有图片或视频的确认框。"直接提交" 发送 EventParentsConfirmDialogBean（ParentsConfirmActivity
 * 收到后照常上传），"去上传" 只关闭。
 */
public class ParentConfirmDialogFragment extends DialogFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is transparent, so the layout's own background gives the dialog its
        // shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_parent_confirm, container, false);
        view.findViewById(R.id.tv_dialog_parent_confirm_cancle).setOnClickListener(this);
        view.findViewById(R.id.tv_dialog_parent_confirm_ok).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus DensityUtil.dip2px(…, 50); the height is left as
        // laid out.
        params.width = DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(), 50);
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs first for both buttons, and the event is posted afterwards only for ok.
        dismiss();
        if (v.getId() == R.id.tv_dialog_parent_confirm_ok) {
            EventBus.getDefault().post(new EventParentsConfirmDialogBean());
        }
    }
}
