/*
 * Lets the user pick one of two ways to join a circle and passes the choice, 1 or 2, to an IJoin
 * callback set through setIjson. Either choice closes the dialog first; if no callback is set, the
 * choice is simply lost.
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

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.util.DensityUtil;

/**
 * 选择加入圈子的方式：1 直接加入圈子，2 培养该圈子的习惯并加入。选择后关闭并回调。
 */
public class JoinCircleFragment extends DialogFragment {

    Unbinder unbinder;
    /**
     * A plain field, so it is lost if the system recreates the fragment. Callers set it after
     * construction and before showing.
     */
    private IJoin ijson;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_join_circle, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(), 50);
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.view1, R.id.view2})
    public void onClick(View view) {
        // Dismiss runs before the null check, so a tap always closes the dialog.
        dismiss();
        if (ijson == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.view1://加入圈子
                ijson.onclick(1);
                break;
            case R.id.view2://培养习惯并加入
                ijson.onclick(2);
                break;
        }
    }

    /**
     * Replaces any earlier callback; passing null turns the choices into plain dismissals.
     */
    public void setIjson(IJoin ijson) {
        this.ijson = ijson;
    }

    /**
     * Receives 1 for view1 and 2 for view2, never any other value.
     */
    public interface IJoin {
        void onclick(int back);
    }
}
