/*
 * Dialog telling a non-member that a circle's content is for members only, with cancel and join
 * buttons. onCreate reads two int arguments: type chooses the message and circlePropties chooses
 * the join button's wording. onViewCreated applies them after ButterKnife has bound the views in
 * onCreateView, and onActivityCreated widens the window once the dialog exists. Both buttons call
 * the optional BottomClickListener and then dismiss, and onDestroyView releases the bindings.
 */
package com.zenvitia.habit.fragment;

import android.app.Dialog;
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

public class JoinCircleTipsDialogFragment extends DialogFragment {

    @BindView(R.id.tv_dialog_join_circle_tips)
    TextView tvDialogJoinCircleTips;
    @BindView(R.id.tv_dialog_join_circle_tips_cancle)
    TextView tvDialogJoinCircleTipsCancle;
    @BindView(R.id.tv_dialog_join_circle_tips_join)
    TextView tvDialogJoinCircleTipsJoin;
    Unbinder unbinder;

    private BottomClickListener bottomClickListener;

    /**
     * 0 shows the ranking-list message and 1 the member-list message; any other value keeps the
     * layout's own text.
     */
    private int type = 0;
    /**
     * Read from the "circleProties" argument, defaulting to 0: 0 labels the button join, 1 apply
     * to join, and 2 join activity; other values keep the layout text.
     */
    private int circlePropties = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here; a missing "type" key reads as 0.
        type = getArguments().getInt("type");
        circlePropties = getArguments().getInt("circleProties", 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_layout_join_circle_tips, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound fields and click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (type == 0) {
            tvDialogJoinCircleTips.setText("只有圈子成员才能查看榜单");
        } else if (type == 1) {
            tvDialogJoinCircleTips.setText("只有圈子成员才能查看成员列表");
        }
        if (circlePropties == 0) {
            tvDialogJoinCircleTipsJoin.setText("加入");
        } else if (circlePropties == 1) {
            tvDialogJoinCircleTipsJoin.setText("申请加入");
        } else if (circlePropties == 2) {
            tvDialogJoinCircleTipsJoin.setText("加入活动");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 弹窗宽度为屏幕宽度减去50dp
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(),50);
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_dialog_join_circle_tips_cancle, R.id.tv_dialog_join_circle_tips_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_join_circle_tips_cancle:
                // The listener is optional; the dialog dismisses whether or not one is set, and
                // only after the callback returns.
                if (bottomClickListener != null){
                    bottomClickListener.onCancle();
                }
                dismiss();
                break;
            case R.id.tv_dialog_join_circle_tips_join:
                if (bottomClickListener != null){
                    bottomClickListener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    /**
     * The listener is held only in a field, not in the arguments, so an instance recreated by the
     * system has none until this is called again.
     */
    public void setBottomClickListener(BottomClickListener bottomClickListener){
        this.bottomClickListener = bottomClickListener;
    }

    /**
     * Callbacks for the two buttons, each invoked just before the dialog dismisses itself.
     */
    public interface BottomClickListener{
        void onCancle();
        void onConfirm();
    }
}
