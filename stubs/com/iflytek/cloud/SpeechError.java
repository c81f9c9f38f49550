// Stand-in for iFlytek's SpeechError (com.iflytek.cloud, not served by any Maven registry): why
// speaking failed. The stand-in SpeechSynthesizer never reports one.
package com.iflytek.cloud;

public class SpeechError {
    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    /**
     * @param withCode whether to add the error code
     */
    public String getPlainDescription(boolean withCode) {
        return withCode ? description + "(错误码:" + errorCode + ")" : description;
    }
}
