/*
 * Shows a dialog with three buttons. One opens ClassApplyActivity with isAddChild set to true, one
 * opens AddChildACtivity, and every tap then closes the dialog. onCreateView builds a title-less,
 * transparent-backed window around the layout and wires all three buttons to onClick.
 * onActivityCreated then sizes the window once it exists.
 */
package com.zenvitia.habit.fragment;

import android.content.Intent;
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
import com.zenvitia.habit.add.activity.clas.ClassApplyActivity;
import com.zenvitia.habit.ui.AddChildACtivity;
import com.zenvitia.habit.util.DensityUtil;

/**
 * 还没有孩子（AppConstant.USER_ID 为空）时的提示：添加孩子（加入班级）或关注孩子（邀请码），或关闭。
 */
public class NoChildFragment extends DialogFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the dialog's content is set, and DialogFragment sets it only after this
        // method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is fully transparent, so only the layout's own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_no_child, container, false);
        view.findViewById(R.id.tv_dialog_no_child_add).setOnClickListener(this);
        view.findViewById(R.id.tv_dialog_no_child_follow).setOnClickListener(this);
        view.findViewById(R.id.tv_dialog_no_child_cancle).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the width is changed: it is the screen width minus the value DensityUtil.dip2px
        // returns for 50. The height keeps what the layout asks for.
        params.width = DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(), 50);
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // The cancel button has no case here, so it only reaches dismiss below.
        switch (v.getId()) {
            case R.id.tv_dialog_no_child_add://添加孩子
                Intent intent = new Intent(getActivity(), ClassApplyActivity.class);
                intent.putExtra("isAddChild", true);
                startActivity(intent);
                break;
            case R.id.tv_dialog_no_child_follow://关注孩子
                startActivity(new Intent(getActivity(), AddChildACtivity.class));
                break;
        }
        // The dialog is dismissed after any of the three buttons, including after an activity has
        // been started.
        dismiss();
    }
}
