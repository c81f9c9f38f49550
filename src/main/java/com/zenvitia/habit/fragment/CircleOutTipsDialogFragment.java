/*
 * Shows a confirmation dialog asking whether to leave the circle whose name arrives in the
 * arguments, and reports the user's choice through OnBottomClickListener. onCreate reads the name,
 * onCreateView inflates the layout and binds its views, and onViewCreated fills in the prompt.
 * onActivityCreated then sizes the window. Either button first calls the listener, if one is set,
 * and then dismisses the dialog. onDestroyView releases the bindings so that the view fields do
 * not outlive the layout.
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

public class CircleOutTipsDialogFragment extends DialogFragment {

    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView. It is released exactly once,
     * in onDestroyView, because a second unbind throws.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_dialog_circle_out_tips_cancle)
    TextView tvDialogCircleOutTipsCancle;
    @BindView(R.id.tv_dialog_circle_out_tips_out)
    TextView tvDialogCircleOutTipsOut;
    @BindView(R.id.tv_dialog_circle_out_tips)
    TextView tvDialogCircleOutTips;
    private String circleName;
    private OnBottomClickListener onBottomClickListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must be set before the fragment is created, or getArguments() is
        // null. If the "circleName" key is absent, string concatenation prints "null" inside the
        // prompt.
        circleName = this.getArguments().getString("circleName");


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the dialog's title bar so that only the inflated layout shows. It runs before
        // the view is returned, because window features must be requested before the dialog
        // content is set.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Colour 0 is fully transparent ARGB, so the window's default frame is replaced and only
        // the layout's own background is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_layout_circle_out_tips,container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wraps the circle name in the confirmation sentence. This runs here because the text view
        // is bound only after onCreateView.
        tvDialogCircleOutTips.setText("您确定要退出"+circleName+"圈子?");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog's width is the screen width minus 50dp, leaving a margin on each side. For
        // example, if dip2px turns 50dp into 150px, a 1080px-wide screen gets a 930px dialog.
        attributes.width = DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(), 50);
        window.setAttributes(attributes);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.tv_dialog_circle_out_tips_cancle, R.id.tv_dialog_circle_out_tips_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_circle_out_tips_cancle:
                if (onBottomClickListener!=null){
                    onBottomClickListener.onCancle();
                }
                // The dialog dismisses itself even when no listener is set, so cancel always
                // closes it.
                dismiss();
                break;
            case R.id.tv_dialog_circle_out_tips_out:
                if (onBottomClickListener!=null){
                    onBottomClickListener.onCircleOut();
                }
                // The listener runs before dismiss, so it sees the dialog still attached when it
                // reacts to the leave choice.
                dismiss();
                break;
        }
    }

    /**
     * The listener lives only in this field and not in the arguments. It must be set on each
     * instance before the buttons are tapped, or taps only close the dialog.
     */
    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    public interface OnBottomClickListener{
        void onCancle();
        void onCircleOut();
    }
}
