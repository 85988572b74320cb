// Stand-in for the cloud speech-translation SDK's client (the cloud service can't be had here): nothing is recorded;
// the final result is computed from the request (languages and how long the press lasted).
package com.baidu.translate.asr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.baidu.translate.asr.data.RecognitionResult;

public class TransAsrClient {
    private OnRecognizeListener listener;
    private String from, to;
    private long start;

    public TransAsrClient(Context context, TransAsrConfig config) {
    }

    public void setRecognizeListener(OnRecognizeListener listener) {
        this.listener = listener;
    }

    public void startRecognize(String from, String to) {
        this.from = from;
        this.to = to;
        start = SystemClock.uptimeMillis();
    }

    /** Posts the final result (type 0) to the main thread; a press under 300 ms is an error. */
    public void stopRecognize() {
        long ms = SystemClock.uptimeMillis() - start;
        RecognitionResult result = ms < 300
                ? new RecognitionResult(1, "speech too short: " + ms + " ms (< 300 ms)", "", "")
                : new RecognitionResult(0, "", from + ": " + ms + " ms of speech", to + ": " + ms + " ms of speech");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRecognized(0, result);
            }
        });
    }

    /** Releases the client: a result still on its way is dropped. */
    public void destroy() {
        listener = null;
    }

    /** Would play the translated speech; the stand-in plays nothing. */
    public void play() {
    }
}
