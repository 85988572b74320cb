/*
 * One recognised text line, kept in a single private field.
 */
package com.ralmero.big.entitys;

/**
 * 百度文字识别 words_result 的一行。
 */
public class WordsEntity {
    private String words;
}
