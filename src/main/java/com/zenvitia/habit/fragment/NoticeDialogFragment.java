/*
 * Confirmation dialog whose message and button texts come from the arguments read in onCreate, so
 * the arguments must be set before it is shown. onViewCreated fills the three text views and wires
 * ok and cancel to the optional OnBottomClickListener. The listener is read only at click time, so
 * it can be set any time before a tap. Each button calls its listener method first and then
 * dismisses.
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

import com.zenvitia.habit.R;
import com.zenvitia.habit.util.DensityUtil;

/**
 * 通知确认框（由 DialogUtil.dialog 创建）。参数 "msg"、"ok"、"cancel"；"cancel" 为 null 时不显示取消按钮。
 * ok 回调 onCircleOut，cancel 回调 onCancle，之后都关闭弹框；监听可为 null。
 */
public class NoticeDialogFragment extends DialogFragment {

    private String msg;
    private String ok;
    private String cancel;
    private OnBottomClickListener onBottomClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments is dereferenced directly, so showing this dialog without setArguments
        // throws a NullPointerException here.
        msg = bundle.getString("msg");
        ok = bundle.getString("ok");
        cancel = bundle.getString("cancel");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去掉dialog的标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.dialog_common_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tips = view.findViewById(R.id.tv_dialog_common_confirm_tips);
        TextView okView = view.findViewById(R.id.tv_dialog_common_confirm_confirm);
        TextView cancelView = view.findViewById(R.id.tv_dialog_common_confirm_cancle);
        // msg and ok may be null if their keys are absent; the text views are then set to null
        // text.
        tips.setText(msg);
        okView.setText(ok);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the null check, the dialog also works as a plain notice with no
                // listener.
                if (onBottomClickListener != null) {
                    onBottomClickListener.onCircleOut();
                }
                dismiss();
            }
        });
        // With no cancel text the cancel button is hidden, so only ok remains as a button that
        // closes the dialog.
        if (cancel == null) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setText(cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBottomClickListener != null) {
                        onBottomClickListener.onCancle();
                    }
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 弹窗宽度为屏幕宽度减去50dp
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus DensityUtil.dip2px(…, 50); the height keeps its
        // layout value.
        params.width = DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(), 50);
        window.setAttributes(params);
    }

    /**
     * The listener lives only in this field, not in the arguments, so a dialog the system
     * recreates has none and its buttons then only dismiss.
     */
    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    /**
     * ok calls onCircleOut and cancel calls onCancle.
     */
    public interface OnBottomClickListener {
        void onCancle();

        void onCircleOut();
    }
}
