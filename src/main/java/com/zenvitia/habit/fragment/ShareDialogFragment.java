/*
 * Bottom sheet of four share targets bound by ButterKnife. A tap dismisses the dialog and then
 * hands a channel number to the IJoin callback, which does the actual sharing. The unbinder is
 * created in onCreateView and released in onDestroyView. The window is placed along the bottom at
 * full width.
 */
package com.zenvitia.habit.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvitia.habit.R;

/**
 * 分享渠道选择框。只回报所选渠道，分享本身由调用方完成：
 * 0 微信好友，1 朋友圈，2 QQ空间，3 QQ好友。选择后关闭。
 */
public class ShareDialogFragment extends DialogFragment {

    Unbinder unbinder;
    private IJoin ijson;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        // Binding wires the @OnClick method below to the four views, and the returned Unbinder is
        // kept so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder exists only if onCreateView ran, and ButterKnife's unbind throws if it is
        // called a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.view1, R.id.view2, R.id.view3, R.id.view4})
    public void onClick(View view) {
        // type stays -1 only for an id outside the switch; @OnClick binds exactly these four ids,
        // so every tap gives 0 to 3.
        int type = -1;
        switch (view.getId()) {
            case R.id.view1://微信好友
                type = 0;
                break;
            case R.id.view2://朋友圈
                type = 1;
                break;
            // The numbers follow the channel order, not the view order: view3 gives 3 and view4
            // gives 2.
            case R.id.view3://QQ好友
                type = 3;
                break;
            case R.id.view4://QQ空间
                type = 2;
                break;
        }
        // The dialog closes before the callback runs, and a null callback makes the tap just close
        // it.
        dismiss();
        if (ijson != null) {
            ijson.onclick(type);
        }
    }

    public void setIjson(IJoin ijson) {
        this.ijson = ijson;
    }

    public interface IJoin {
        void onclick(int type);
    }
}
