/*
 * Dialog that asks for text to send when joining a private circle, with cancel and send buttons.
 * getInstance always returns the one instance created when the class loads, so every caller shares
 * it, and each setOnDialogBtnClickListener replaces the listener set before. Neither button
 * dismisses the dialog; both hand the Dialog to the listener, which decides whether to close it,
 * and send also passes the field's text with surrounding whitespace trimmed. ButterKnife binds the
 * views in onCreateView and unbinds them in onDestroyView.
 */
package com.zenvitia.habit.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.util.DensityUtil;

public class JoinPrivateCircleDialogFragment extends DialogFragment {

    @BindView(R.id.btn_dialog_join_private_circle_send)
    Button btnDialogJoinPrivateCircleSend;
    Unbinder unbinder;
    @BindView(R.id.et_dialog_join_private_circle)
    EditText etDialogJoinPrivateCircle;
    /**
     * Created eagerly with the class; getInstance returns this same object on every call.
     */
    private static JoinPrivateCircleDialogFragment joinPrivateCircleDialogFragment = new JoinPrivateCircleDialogFragment();
    @BindView(R.id.btn_dialog_join_private_circle_canle)
    Button btnDialogJoinPrivateCircleCanle;

    private OnDialogBtnClickListener onDialogBtnClickListener;

    public static JoinPrivateCircleDialogFragment getInstance() {
        return joinPrivateCircleDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_layout_join_private_circle, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sizing happens here because the dialog's window exists by now; only the width is
        // changed, to the screen width less 80dp.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(), 80);
        window.setAttributes(params);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns the default dialog unchanged; the title bar and background are adjusted later in
        // onCreateView.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_dialog_join_private_circle_canle, R.id.btn_dialog_join_private_circle_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_join_private_circle_canle:
                // Without a listener, tapping cancel or send does nothing, since the dialog never
                // dismisses itself.
                if (onDialogBtnClickListener != null) {
                    onDialogBtnClickListener.onCancle(getDialog());
                }
                break;
            case R.id.btn_dialog_join_private_circle_send:
                if (onDialogBtnClickListener != null) {
                    // Example: an entry of "  abc " reaches onSend as "abc"; an empty field gives
                    // an empty string, not null.
                    onDialogBtnClickListener.onSend(getDialog(), etDialogJoinPrivateCircle.getText().toString().trim());
                }
                break;
        }
    }

    public void setOnDialogBtnClickListener(OnDialogBtnClickListener onDialogBtnClickListener) {
        this.onDialogBtnClickListener = onDialogBtnClickListener;
    }

    /**
     * Receives the live Dialog so the caller can dismiss it, or keep it open, e.g. after a failed
     * send.
     */
    public interface OnDialogBtnClickListener {
        void onCancle(Dialog dialog);

        void onSend(Dialog dialog, String code);
    }
}
