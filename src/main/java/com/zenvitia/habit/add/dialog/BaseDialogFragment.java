/*
 * Base for dialog fragments whose subclass supplies a layout id and view setup, shown in a
 * titleless, transparent, full-screen window. onCreateView inflates the layout against the
 * container without attaching it, optionally makes a tap on the root dismiss the fragment, then
 * calls initView.
 */
package com.zenvitia.habit.add.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    private View rootView;

    private boolean mClickBackgroundCancle;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Must come before super.onActivityCreated, which adds the content view to the dialog;
        // requesting a window feature after content is added throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // A fully transparent background lets the layout draw its own backdrop over the whole
        // screen.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(setContentView(), container, false);
        setRootViewClickListener();
        initView(rootView);
        return rootView;
    }

    /**
     * Read only in onCreateView, so it must be set before the view is created; later changes have
     * no effect.
     */
    public void setClickBackgroundCancle(boolean clickBackgroundCancle){
        this.mClickBackgroundCancle = clickBackgroundCancle;
    }
    private void setRootViewClickListener() {
        if(mClickBackgroundCancle&&rootView!=null){
            // Taps on child views that have their own click listeners are consumed there and do
            // not reach this root listener.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * 布局文件
     */
    public abstract int setContentView();

    /**
     * 初始化View
     */
    protected abstract void initView(@NonNull View view);

}
