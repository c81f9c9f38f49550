// Stand-in for the camera library's JCameraView (com.cjt2325.cameralibrary, not served by any
// Maven registry). There is no camera here: the view shows only its tip, never captures a photo
// or a video, and so never calls its listeners; the settings have nothing to act on.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final TextView tipView;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipView = new TextView(context);
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
    }

    public void setSaveVideoPath(String path) {
    }

    /**
     * @param state one of the BUTTON_STATE_ constants
     */
    public void setFeatures(int state) {
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    /**
     * @param quality video bit rate
     */
    public void setMediaQuality(int quality) {
    }

    public void setErrorLisenter(ErrorListener errorListener) {
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
