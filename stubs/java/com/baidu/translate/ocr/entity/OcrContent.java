// Stand-in for the cloud picture-translation SDK's result line (the cloud service can't be had here).
package com.baidu.translate.ocr.entity;

public class OcrContent {
    private final String src, dst;

    public OcrContent(String src, String dst) {
        this.src = src;
        this.dst = dst;
    }

    public String getSrc() {
        return src;
    }

    public String getDst() {
        return dst;
    }
}
