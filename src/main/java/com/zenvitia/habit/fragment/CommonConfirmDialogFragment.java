/*
 * Builds a reusable yes/no dialog whose message and two button captions come from the arguments
 * bundle under the keys dialog_common_tips, dialog_common_confirm and dialog_common_cancle. It
 * sets the window width once the activity exists. Either button first calls an optional listener
 * and then closes the dialog.
 */
package com.zenvitia.habit.fragment;

import android.graphics.Color;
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

public class CommonConfirmDialogFragment extends DialogFragment {


    @BindView(R.id.tv_dialog_common_confirm_tips)
    TextView tvDialogCommonConfirmTips;
    //取消
    @BindView(R.id.tv_dialog_common_confirm_cancle)
    TextView tvDialogCommonConfirmCancle;
    //确定
    @BindView(R.id.tv_dialog_common_confirm_confirm)
    TextView tvDialogCommonConfirmConfirm;
    Unbinder unbinder;
    /**
     * This field is optional; when it is null the buttons only dismiss. It is not saved in the
     * arguments, so a dialog the system recreates has no listener until
     * setCommonDialogBottomClickListener is called again.
     */
    private CommonDialogBottomClickListener commonDialogBottomClickListener;
    private String dialogTips = "";
    private String dialogConfirmText = "";
    private String dialogCancleText = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle must exist, because it is read without a null check. These values replace the
        // "" defaults of the fields.
        Bundle bundle = getArguments();
        dialogTips = bundle.getString("dialog_common_tips");
        dialogConfirmText = bundle.getString("dialog_common_confirm");
        dialogCancleText = bundle.getString("dialog_common_cancle");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去掉dialog的标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置透明背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_common_confirm, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvDialogCommonConfirmTips.setText(dialogTips);
        tvDialogCommonConfirmConfirm.setText(dialogConfirmText);
        tvDialogCommonConfirmCancle.setText(dialogCancleText);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // The width is the value of getScreenWith() minus dip2px(activity, 50). For example, 1080
        // and 150 give a width of 930. It is set here because the dialog's window attributes are
        // available by this point.
        windowParams.width = DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(), 50);
        window.setAttributes(windowParams);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_dialog_common_confirm_cancle, R.id.tv_dialog_common_confirm_confirm})
    public void onViewClicked(View view) {
        // The listener runs before dismiss(), so it can still read the dialog's state. Both
        // branches dismiss the dialog whether or not a listener is set.
        switch (view.getId()) {
            case R.id.tv_dialog_common_confirm_cancle:
                if (commonDialogBottomClickListener != null) {
                    commonDialogBottomClickListener.onCancle();
                }
                dismiss();
                break;
            case R.id.tv_dialog_common_confirm_confirm:
                if (commonDialogBottomClickListener != null) {
                    commonDialogBottomClickListener.onComfirm();
                }
                dismiss();
                break;
        }
    }

    /**
     * Call this before the user can tap a button; a tap with no listener set only closes the
     * dialog.
     */
    public void setCommonDialogBottomClickListener(CommonDialogBottomClickListener commonDialogBottomClickListener) {
        this.commonDialogBottomClickListener = commonDialogBottomClickListener;
    }

    public interface CommonDialogBottomClickListener {
        void onComfirm();
        void onCancle();
    }
}
