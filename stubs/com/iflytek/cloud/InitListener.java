// Stand-in for iFlytek's InitListener (com.iflytek.cloud, not served by any Maven registry): the
// result of creating a SpeechSynthesizer.
package com.iflytek.cloud;

public interface InitListener {

    /**
     * @param code 0 on success, else an error code
     */
    void onInit(int code);
}
