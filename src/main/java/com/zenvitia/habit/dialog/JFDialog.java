/*
 * Dialog that shows a points value, passed as a string, in its single text view using the MyDialog
 * theme. The layout is set in onCreate, so the text is applied when the dialog is first created.
 */
package com.zenvitia.habit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.zenvitia.habit.R;

public class JFDialog extends Dialog {
    private String jf;
    public JFDialog(@NonNull Context context, String jf) {
        super(context, R.style.MyDialog);
        this.jf = jf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_jifen);
        TextView tvDialogAddJifenJF = (TextView) findViewById(R.id.tv_dialog_add_jifen_jf);

        // A null value leaves the layout's default text.
        if (jf != null){
            tvDialogAddJifenJF.setText(jf);
        }
    }

    private void autoDis(){
    }
}
