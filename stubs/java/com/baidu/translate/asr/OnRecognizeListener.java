// Stand-in for the cloud speech-translation SDK's listener (the cloud service can't be had here).
package com.baidu.translate.asr;

import com.baidu.translate.asr.data.RecognitionResult;

public interface OnRecognizeListener {
    /** resultType: 1 intermediate, 0 final. */
    void onRecognized(int resultType, RecognitionResult result);
}
