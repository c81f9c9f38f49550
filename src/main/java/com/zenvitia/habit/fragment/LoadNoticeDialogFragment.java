/*
 * Shows a message in the circle-leave tips layout, relabels its confirm button and closes on
 * either button without reporting which one was pressed. The text comes from the "msg" argument
 * when arguments exist. Views are bound in onCreateView and released in onDestroyView.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.util.DensityUtil;

/**
 * Notice dialog in the layout of CircleOutTipsDialogFragment. The text comes from the optional
 * "msg" argument; both buttons close it.
 */
public class LoadNoticeDialogFragment extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_dialog_circle_out_tips_cancle)
    TextView tvDialogCircleOutTipsCancle;
    @BindView(R.id.tv_dialog_circle_out_tips_out)
    TextView tvDialogCircleOutTipsOut;
    @BindView(R.id.tv_dialog_circle_out_tips)
    TextView tvDialogCircleOutTips;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_layout_circle_out_tips, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, the layout's default text stays. With arguments but no "msg" key,
        // getString returns null and the TextView shows empty text.
        if (getArguments() != null) {
            tvDialogCircleOutTips.setText(getArguments().getString("msg"));
        }
        // Replaces the label that the reused circle-leave layout gives its second button.
        tvDialogCircleOutTipsOut.setText("确定");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is the DensityUtil screen width minus dip2px of 50; for example, 1080 minus
        // 150 is 930 pixels. It is applied after super has attached the content.
        attributes.width = DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(), 50);
        window.setAttributes(attributes);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both buttons only dismiss, and the caller learns nothing about which one was tapped.
     */
    @OnClick({R.id.tv_dialog_circle_out_tips_cancle, R.id.tv_dialog_circle_out_tips_out})
    public void onViewClicked(View view) {
        dismiss();
    }
}
