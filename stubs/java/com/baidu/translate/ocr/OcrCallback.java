// Stand-in for the cloud picture-translation SDK's callback (the cloud service can't be had here).
package com.baidu.translate.ocr;

import com.baidu.translate.ocr.entity.OcrResult;

public interface OcrCallback {
    void onOcrResult(OcrResult result);
}
