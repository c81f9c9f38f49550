/*
 * Shows a dialog with two option views and a close image. Taps on the options call the onClick
 * callback set through setOnClick, and the close image dismisses the dialog. Every dismissal is
 * reported to an optional OnDialogClickListener. resultType is read from the arguments as soon as
 * they are attached.
 */
package com.zenvitia.habit.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.util.DensityUtil;

public class LoginTipsDialogFragment extends DialogFragment {
    Unbinder unbinder;
    private OnDialogClickListener onDialogClickListener;
    private int resultType = 0;//默认0
    private onClick onClick;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        Bundle arguments = getArguments();
        // Reads the value when the arguments are attached, not in onCreate; a missing key gives 0,
        // and args must be non-null because getArguments() then returns the bundle just set.
        resultType = arguments.getInt("resultType", 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog gets its content, which
        // DialogFragment sets after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去除title
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View inflate = inflater.inflate(R.layout.dialog_layout_login_tips, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * 设置window属性，设置弹窗的宽高可以在此设置。(注意，若设置背景色等属性需要在onCreateView中设置)
     */
    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();

        // Example: on a 1080 px wide screen, if dip2px returns 150 the width is 930 px. The height
        // of 900 is set directly in pixels, with no density conversion.
        attributes.width =  DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(),50);
        attributes.height = 900;
        window.setAttributes(attributes);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings; calling unbind a second time throws.
        unbinder.unbind();
    }

    @OnClick({R.id.lin_user_info_add, R.id.lin_user_info_lock, R.id.img_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_user_info_add://添加子女
                // setOnClick must have been called before either option is tapped, because onClick
                // is used directly here.
                onClick.addChild();
                break;
            case R.id.lin_user_info_lock://关注自己
                onClick.guanzhu();
                break;
            case R.id.img_dismiss:
                dismiss();
                break;
        }
    }

    /**
     * 弹窗的确定、取消、关闭回调
     */
    public interface OnDialogClickListener {
        void onConfirm();
        void onCancle();
        void onDismiss();
    }

    /**
     * Optional; with no listener set, dismissals are simply not reported.
     */
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDialogClickListener != null) {
            onDialogClickListener.onDismiss();
        }
    }
    public void setOnClick(LoginTipsDialogFragment.onClick onclick) {
        this.onClick = onclick;
    }
    public interface onClick{
        void addChild();
        void guanzhu();
    }
}
