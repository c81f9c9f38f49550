/*
 * Bottom sheet with camera, album and cancel buttons, all routed to one onClick. Camera and album
 * call the optional PicSelectDialogClickListener, and cancel calls nothing. Every tap then
 * dismisses the dialog, so the callback runs while the dialog is still showing.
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

import com.zenvitia.habit.R;

/**
 * 底部弹出的选择框：拍摄 / 相册 / 取消。选择后先回调，再关闭。
 */
public class PicSelectDialogFragment extends DialogFragment implements View.OnClickListener {

    private PicSelectDialogClickListener picSelectDialogClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is transparent, so only the layout's background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_picture_select, container, false);
        view.findViewById(R.id.tv_pic_select_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_pic_select_album).setOnClickListener(this);
        view.findViewById(R.id.tv_pic_select_cancle).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 全宽，贴底显示
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // The cancel id has no case, so it falls through to dismiss without a callback.
        switch (v.getId()) {
            case R.id.tv_pic_select_camera:
                // A missing listener turns the choice into a plain dismiss.
                if (picSelectDialogClickListener != null) {
                    picSelectDialogClickListener.onSelectCamera();
                }
                break;
            case R.id.tv_pic_select_album:
                if (picSelectDialogClickListener != null) {
                    picSelectDialogClickListener.onSelectAlbm();
                }
                break;
        }
        dismiss();
    }

    /**
     * The listener is kept only in this field and is not restored when the system recreates the
     * dialog.
     */
    public void setPicSelectDialogClickListener(PicSelectDialogClickListener picSelectDialogClickListener) {
        this.picSelectDialogClickListener = picSelectDialogClickListener;
    }

    public interface PicSelectDialogClickListener {
        void onSelectCamera();

        void onSelectAlbm();
    }
}
