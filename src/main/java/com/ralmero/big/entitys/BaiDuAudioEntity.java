/*
 * Request values for voice translation: both language codes, the audio and its format. They are
 * set only through the constructor and have no getters.
 */
package com.ralmero.big.entitys;

/**
 * 语音翻译的请求体：voice 为 base64 编码的音频，format 为其格式（如 pcm）。
 */
public class BaiDuAudioEntity {
    private String from;
    private String to;
    private String voice;
    private String format;

    public BaiDuAudioEntity(String from, String to, String voice, String format) {
        this.from = from;
        this.to = to;
        this.voice = voice;
        this.format = format;
    }
}
