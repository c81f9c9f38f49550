/*
 * Result popup that shows a single image chosen by result type and a flag, and closes when that
 * image is tapped. BaseDialog supplies the layout through setContentView and hands the inflated
 * view to initView. The back key and outside touches are turned off, so the image tap is the
 * dismissal path the dialog sets up.
 */
package com.zenvitia.habit.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.dialog.BaseDialog;

public class ClassFragmentResultDialog extends BaseDialog {
    public static final int TYPE_QUESTION = 1;
    public static final int TYPE_COLLECTION = 2;
    private int type;
    private boolean showJifen;
    /**
     * type is expected to be TYPE_QUESTION or TYPE_COLLECTION; showJifen only affects the
     * collection case.
     */
    public ClassFragmentResultDialog(@NonNull Context context, int type,boolean showJifen) {
        super(context);
        this.type = type;
        this.showJifen = showJifen;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_class_fragment_result;
    }

    @Override
    protected void initView(View view) {
        ImageView ivContent = (ImageView) view.findViewById(R.id.iv_content);
        // Any other type value sets no image, leaving whatever the layout defines.
        if (type == TYPE_QUESTION) {
            ivContent.setImageResource(R.drawable.image_dialog_class_fragment_question_success);
        }else if (type == TYPE_COLLECTION) {
            // For a collection, true picks the success image and false the default one.
            if (showJifen){
                ivContent.setImageResource(R.drawable.image_dialog_class_fragment_collection_success);
            }else{
                ivContent.setImageResource(R.drawable.image_dialog_class_fragment_collection_default);
            }
        }
        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
