/*
 * Non-cancelable confirmation dialog for joining with a payment. It shows the amount from the
 * "pay_num" argument, lets the user pick one of three payment icons, and reports the choice
 * through a BottomClickListener. payType holds the picked option as 0, 1 or 2, matching the three
 * icons, and it is the value onConfirm receives. Both buttons call the listener, if one is set,
 * and then dismiss, so the caller registers it with setBottomClickListener before showing the
 * dialog. A "type" argument of "1" switches the labels to another variant.
 */
package com.zenvitia.habit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.util.DensityUtil;

public class TakpartDialogFragment extends DialogFragment {
    @BindView(R.id.btn_dialog_takpart_cancle)
    Button btnDialogTakpartCancle;
    @BindView(R.id.btn_dialog_takpart_confirm)
    Button btnDialogTakpartConfirm;
    @BindView(R.id.tv_dialog_takpart_pay_num)
    TextView tvDialogTakpartPayNum;
    @BindView(R.id.iv_dialog_takpart_pay_zfb)
    ImageView ivDialogTakpartPayZfb;
    @BindView(R.id.iv_dialog_takpart_pay_wx)
    ImageView ivDialogTakpartPayWx;
    @BindView(R.id.iv_dialog_takpart_pay_qb)
    ImageView ivDialogTakpartPayQb;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.money1)
    TextView money1;
    @BindView(R.id.money2)
    TextView money2;
    @BindView(R.id.money3)
    TextView money3;
    Unbinder unbinder;
    private String payNum = "";
    /**
     * 0, 1 or 2 for the three payment icons, in the order they are handled in onViewClicked; it
     * stays 0 if no icon is tapped.
     */
    private int payType = 0;
    private String type = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, so the arguments must be set before the fragment is added; if the key
        // is missing, the value is null and the label reads "null元".
        payNum = getArguments().getString("pay_num");
        type = getArguments().getString("type");
        // With cancelable set to false, the back key and outside touches do not close the dialog,
        // so only the two buttons dismiss it.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_takpart, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvDialogTakpartPayNum.setText(payNum + "元");
        // Any other type, including null, keeps the layout's default texts and visibility.
        if ("1".equals(type)) {
            name.setText("视频付费");
            name2.setVisibility(View.GONE);
            btnDialogTakpartConfirm.setText("确认");
            money1.setText("支付金额：");
            money2.setText(payNum + "");
            tvDialogTakpartPayNum.setVisibility(View.GONE);
            money2.setVisibility(View.VISIBLE);
            money3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is the screen width from DensityUtil minus the pixel value of 80 dp; if dip2px
        // gives 240 on a 1080-pixel-wide screen, the dialog is 840 pixels wide. The height is left
        // as the window attributes already had it.
        attributes.width = DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(), 80.0F);
        window.setAttributes(attributes);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_dialog_takpart_cancle, R.id.btn_dialog_takpart_confirm, R.id.iv_dialog_takpart_pay_zfb, R.id.iv_dialog_takpart_pay_wx, R.id.iv_dialog_takpart_pay_qb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_takpart_pay_zfb:
                // Tapping an icon only stores the choice and moves the highlight; the listener is
                // not told until a button is pressed.
                payType = 0;
                setPayTypeUI(0);
                break;
            case R.id.iv_dialog_takpart_pay_wx:
                payType = 1;
                setPayTypeUI(1);
                break;
            case R.id.iv_dialog_takpart_pay_qb:
                payType = 2;
                setPayTypeUI(2);
                break;
            case R.id.btn_dialog_takpart_cancle:
                // The listener is optional, and dismiss runs whether or not one is set.
                if (bottomClickListener != null) {
                    bottomClickListener.onCancle();
                }
                dismiss();
                break;
            case R.id.btn_dialog_takpart_confirm:
                if (bottomClickListener != null) {
                    // Passes the last tapped option, or 0 if no icon was tapped.
                    bottomClickListener.onConfirm(payType);
                }
                dismiss();
                break;
        }
    }

    private void setPayTypeUI(int payType) {
        // All three backgrounds are cleared first so that exactly one icon is highlighted
        // afterwards; a value outside 0 to 2 leaves none highlighted.
        ivDialogTakpartPayZfb.setBackground(null);
        ivDialogTakpartPayWx.setBackground(null);
        ivDialogTakpartPayQb.setBackground(null);

        if (payType == 0) {
            ivDialogTakpartPayZfb.setBackgroundResource(R.drawable.bg_pay_type_select);
        } else if (payType == 1) {
            ivDialogTakpartPayWx.setBackgroundResource(R.drawable.bg_pay_type_select);
        } else if (payType == 2) {
            ivDialogTakpartPayQb.setBackgroundResource(R.drawable.bg_pay_type_select);
        }
    }

    private BottomClickListener bottomClickListener;

    public interface BottomClickListener {
        void onConfirm(int payType);

        void onCancle();
    }

    /**
     * Set this before a button is tapped; a tap with no listener set only closes the dialog.
     */
    public void setBottomClickListener(BottomClickListener bottomClickListener) {
        this.bottomClickListener = bottomClickListener;
    }
}
