// Stand-in for iFlytek's SpeechSynthesizer (com.iflytek.cloud, not served by any Maven registry).
// There is no speech engine or audio here: speaking a text logs it (tag "SpeechSynthesizer") and
// reports its begin and then its end at once, without an error, and nothing is ever left speaking.
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

public class SpeechSynthesizer {

    private SpeechSynthesizer() {
    }

    /**
     * Returns a synthesizer and reports success (0) to listener.
     */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        listener.onInit(0);
        return synthesizer;
    }

    /**
     * Accepts every parameter; none changes anything here.
     */
    public boolean setParameter(String key, String value) {
        return true;
    }

    /**
     * @return 0, success
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        Log.i("SpeechSynthesizer", text);
        listener.onSpeakBegin();
        listener.onCompleted(null);
        return 0;
    }

    public void stopSpeaking() {
    }

    public boolean isSpeaking() {
        return false;
    }

    public void destroy() {
    }
}
