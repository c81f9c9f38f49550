/*
 * Shows a guide overlay as a full-screen, transparent dialog whose click is bound with
 * ButterKnife. onCreateView inflates the layout and binds it. onActivityCreated stretches the
 * window to fill the screen. onDestroyView releases the binding made in onCreateView.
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

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvitia.habit.R;

/**
 * 家庭奖励的全屏引导层，点击任意处（line_root1）关闭。
 */
public class YindaoDialogJLK extends DialogFragment {

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_yindao_jlk, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set once the window exists; without it the dialog keeps its default wrap-size window and
        // the overlay does not cover the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Depends on onCreateView having set unbinder, and releases the views and the click
        // binding made there.
        unbinder.unbind();
    }

    @OnClick(R.id.line_root1)
    public void btnClick(View view) {
        dismiss();
    }
}
