/*
 * A reusable confirmation dialog whose texts and listener come from setters rather than arguments,
 * so they live only in this instance. onCreateView removes the title and background, onViewCreated
 * copies the fields into four text views and wires both buttons, and onActivityCreated narrows the
 * window. Nothing is put into a Bundle, so a fragment that the system recreates comes back with
 * null texts, the layout's gravity and no listener.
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
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.util.DensityUtil;

/**
 * Two-button dialog with title and content. Texts, gravity and listener must be set before it is
 * shown; each button closes the dialog, then calls btnOne or btnTwo.
 */
public class UpdateUserDialogFragment extends DialogFragment {

    /**
     * A text left null shows as empty, because TextView.setText treats null as an empty string.
     */
    private String title;
    private String content;
    private String btn_one;
    private String btn_two;
    /**
     * -100 means "no gravity set"; the layout's own gravity is kept then.
     */
    private int contentGravity = -100;
    /**
     * Optional; when it is null, both buttons only close the dialog.
     */
    private onInfoClick onInfoClick;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBtn_one(String btn_one) {
        this.btn_one = btn_one;
    }

    public void setBtn_two(String btn_two) {
        this.btn_two = btn_two;
    }

    /**
     * Takes a Gravity value such as Gravity.CENTER. Any value other than -100 replaces the content
     * view's gravity in onViewCreated, so it must be set before the view is created.
     */
    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    public void setOnInfoClick(onInfoClick onInfoClick) {
        this.onInfoClick = onInfoClick;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.dialog_update_user, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvTitle = view.findViewById(R.id.tv_dialog_update_user_title);
        TextView tvContent = view.findViewById(R.id.tv_dialog_update_user_content);
        TextView tvOne = view.findViewById(R.id.tv_dialog_update_user_btn_one);
        TextView tvTwo = view.findViewById(R.id.tv_dialog_update_user_btn_two);
        tvTitle.setText(title);
        tvContent.setText(content);
        if (contentGravity != -100) {
            tvContent.setGravity(contentGravity);
        }
        tvOne.setText(btn_one);
        tvTwo.setText(btn_two);
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before the callback, so the callback may open another dialog
                // without this one staying on top.
                dismiss();
                if (onInfoClick != null) {
                    onInfoClick.btnOne();
                }
            }
        });
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onInfoClick != null) {
                    onInfoClick.btnTwo();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Same sizing as the other dialogs: the screen width minus 50dp in pixels, with the height
        // left to the layout.
        params.width = DensityUtil.getScreenWith() - DensityUtil.dip2px(getActivity(), 50);
        window.setAttributes(params);
    }

    /**
     * Button callbacks named by position: btnOne is the first text view, btnTwo the second.
     */
    public interface onInfoClick {
        void btnOne();

        void btnTwo();
    }
}
