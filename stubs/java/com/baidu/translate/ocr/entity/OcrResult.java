// Stand-in for the cloud picture-translation SDK's result (the cloud service can't be had here).
package com.baidu.translate.ocr.entity;

import java.util.List;

public class OcrResult {
    private final int error;
    private final String errorMsg;
    private final List<OcrContent> contents;

    public OcrResult(int error, String errorMsg, List<OcrContent> contents) {
        this.error = error;
        this.errorMsg = errorMsg;
        this.contents = contents;
    }

    public int getError() {
        return error;
    }

    public List<OcrContent> getContents() {
        return contents;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OcrResult{error=").append(error).append(", errorMsg='").append(errorMsg).append('\'');
        for (OcrContent c : contents) {
            sb.append(", [").append(c.getSrc()).append(" -> ").append(c.getDst()).append(']');
        }
        return sb.append('}').toString();
    }
}
