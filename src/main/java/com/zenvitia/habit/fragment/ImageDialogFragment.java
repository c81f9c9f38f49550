/*
 * Shows a single image resource, passed as the int argument "DATA", in a borderless dialog that
 * closes when its content is tapped.
 */
package com.zenvitia.habit.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.zenvitia.habit.R;

public class ImageDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The title feature must be requested before any content is attached to the dialog's
        // window, which is why this happens before inflating.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A colour of 0 is fully transparent, so only the inflated layout shows instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_empty_image, container, false);
        // 显示图片
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_bg);
        // Arguments must be set before showing, since getArguments is dereferenced directly here.
        imageView.setImageResource(getArguments().getInt("DATA"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
