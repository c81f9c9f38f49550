// Stand-in for iFlytek's SynthesizerListener (com.iflytek.cloud, not served by any Maven
// registry): the progress of SpeechSynthesizer.startSpeaking.
package com.iflytek.cloud;

import android.os.Bundle;

public interface SynthesizerListener {

    void onSpeakBegin();

    void onSpeakPaused();

    void onSpeakResumed();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakProgress(int percent, int beginPos, int endPos);

    /**
     * @param error null when the text was spoken to the end
     */
    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
