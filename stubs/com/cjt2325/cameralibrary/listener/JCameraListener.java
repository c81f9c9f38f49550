// Stand-in for the camera library's JCameraListener (com.cjt2325.cameralibrary, not served by any
// Maven registry): what a JCameraView captured.
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    /**
     * @param url        path of the saved video
     * @param firstFrame the video's first frame
     */
    void recordSuccess(String url, Bitmap firstFrame);
}
