/*
 * A full-screen dialog with a title, a content text, two buttons and an optional notice line.
 * Callers set the texts, content gravity, notice and single-button mode through setters before
 * showing it. onViewCreated copies those values into the views, so setter calls made while the
 * dialog is displayed do not change it. Either button closes the dialog first and then reports the
 * press to the optional OnClickListener.
 */
package com.zenvitia.habit.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.util.DensityUtil;

public class AppDialog extends DialogFragment {


    Unbinder unbinder;


    private String title;
    private String content;
    private String btn_one;
    private String btn_two;
    private OnClickListener onClickListener;
    private int contentGravity;//内容显示格式
    private TextView tv_content;
    private String notice;
    /**
     * When true, the confirm button on the right is hidden, leaving only the left button.
     */
    private boolean isOnlyShowOne;


    public void setTitle(String title) {
        this.title = title;
    }


    public void setContent(String content) {
        this.content = content;
    }


    public void setLeftText(String left) {
        this.btn_one = left;
    }


    public void setRightText(String right) {
        this.btn_two = right;
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public AppDialog() {
        // -100 means no gravity was chosen, so onViewCreated keeps the content text's layout
        // gravity unless setContentGravity was called.
        contentGravity = -100;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // The window is sized to the full screen size from DensityUtil; this runs in
        // onActivityCreated, when getDialog() already exists.
        params.width = DensityUtil.getScreenWith();
        params.height = DensityUtil.getScreenHeight();
        window.setAttributes(params);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the content view is added, and background
        // color 0 makes the window transparent so only the layout draws.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_layout_app, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tv = view.findViewById(R.id.tv_title);
        tv.setText(title);

        tv_content = view.findViewById(R.id.tv_content);

        if (contentGravity != -100) {
            tv_content.setGravity(contentGravity);
        }
        tv_content.setText(content);

        TextView cancel = view.findViewById(R.id.tv_cancle);
        cancel.setText(btn_one);

        TextView confirm = view.findViewById(R.id.tv_confirm);
        confirm.setText(btn_two);

        if (isOnlyShowOne) {
            confirm.setVisibility(View.GONE);
        }
        // The notice line keeps its layout visibility unless a non-empty notice was set.
        if (!TextUtils.isEmpty(notice)) {
            TextView notice = view.findViewById(R.id.tv_dialog_layout_custom_notice);
            notice.setText(this.notice);
            notice.setVisibility(View.VISIBLE);
        }
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void onlyShowOneButton() {
        isOnlyShowOne = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * onLeftClick is reported for tv_cancle and onRightClick for tv_confirm.
     */
    public interface OnClickListener {
        void onLeftClick();

        void onRightClick();
    }


    /**
     * Both buttons dismiss first and then call the listener; with no listener set, a press just
     * closes the dialog.
     */
    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onLeftClick();
                }
                break;
            case R.id.tv_confirm:
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onRightClick();
                }
                break;
        }
    }
}
