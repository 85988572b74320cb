/*
 * One voice result; only the recognised source text has a getter.
 */
package com.ralmero.big.entitys;

/**
 * 语音翻译的 result：识别出的原文 source，译文 target。
 */
public class BaiduVoiceResult {
    private String source;
    private String target;

    public String getSource() {
        return source;
    }
}
