/*
 * Getters expose only result and words_result. Both are typed as Object so that either shape of
 * reply can fill them; the error fields have no getters.
 */
package com.ralmero.big.entitys;

/**
 * 百度 AI 接口的通用应答：语音翻译的 result，文字识别的 words_result，出错时的 error_code / error_msg。
 */
public class BaiduRespone {
    private Object result;
    private Object words_result;
    private int error_code;
    private String error_msg;

    public Object getResult() {
        return result;
    }

    public Object getWords_result() {
        return words_result;
    }
}
