/*
 * One translation pair; only the translated text dst has a getter.
 */
package com.ralmero.big.entitys;

/**
 * 百度翻译结果的一项：原文 src，译文 dst。
 */
public class TransResultDTO {
    private String src;
    private String dst;

    public String getDst() {
        return dst;
    }
}
