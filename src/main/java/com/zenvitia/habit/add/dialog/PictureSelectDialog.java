/*
 * Bottom-anchored dialog offering camera, album and cancel choices from dialog_picture_select.
 * Camera and album report through OnSelectistener and then dismiss; cancel only dismisses. The
 * listener field is read at tap time, so it may be set before or after show; with none set, camera
 * and album still close the dialog.
 */
package com.zenvitia.habit.add.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.zenvitia.habit.R;

public class PictureSelectDialog extends BaseDialog {

    public PictureSelectDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        getWindow().setGravity(Gravity.BOTTOM);
        View tv_camera = view.findViewById(R.id.tv_pic_select_camera);
        View tv_album = view.findViewById(R.id.tv_pic_select_album);
        View tv_cancel = view.findViewById(R.id.tv_pic_select_cancle);
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the dialog is still showing while the
                // listener starts its work.
                if (onSelectistener != null) {
                    onSelectistener.onSelectCamera();
                }
                dismiss();
            }
        });
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectistener != null) {
                    onSelectistener.onSelectAlbum();
                }
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_picture_select;
    }

    // 对外开放接口
    private OnSelectistener onSelectistener;

    public void setOnSelectistener(OnSelectistener onSelectistener) {
        this.onSelectistener = onSelectistener;
    }

    public interface OnSelectistener {
        void onSelectCamera();

        void onSelectAlbum();
    }
}
