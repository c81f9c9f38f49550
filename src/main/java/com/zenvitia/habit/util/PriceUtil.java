package com.zenvitia.habit.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PriceUtil {

    /**
     * Keeps an amount field in price form while it is typed: at most two decimals, a leading "."
     * becomes "0.", and no leading zero before another digit ("05" becomes "5").
     */
    public static void check(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String fixed = text;
                int dot = fixed.indexOf(".");
                if (dot >= 0 && fixed.length() - dot - 1 > 2) {
                    fixed = fixed.substring(0, dot + 3);
                }
                if (fixed.startsWith(".")) {
                    fixed = "0" + fixed;
                }
                if (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
                    fixed = fixed.substring(1);
                }
                // Replacing the text calls this method again, which then finds nothing to change.
                if (!fixed.equals(text)) {
                    editText.setText(fixed);
                    editText.setSelection(fixed.length());
                }
            }
        });
    }
}
