// Stand-in for the cloud picture-translation SDK's client factory (the cloud service can't be had here).
package com.baidu.translate.ocr;

import android.content.Context;

public class OcrClientFactory {

    public static OcrClient create(Context context, String appId, String secretKey) {
        return new OcrClient();
    }
}
