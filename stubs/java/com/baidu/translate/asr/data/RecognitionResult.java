// Stand-in for the cloud speech-translation SDK's result (the cloud service can't be had here).
package com.baidu.translate.asr.data;

public class RecognitionResult {
    private final int error;
    private final String errorMsg, asrResult, transResult;

    public RecognitionResult(int error, String errorMsg, String asrResult, String transResult) {
        this.error = error;
        this.errorMsg = errorMsg;
        this.asrResult = asrResult;
        this.transResult = transResult;
    }

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getAsrResult() {
        return asrResult;
    }

    public String getTransResult() {
        return transResult;
    }
}
