// Stand-in for the cloud picture-translation SDK's client (the cloud service can't be had here): no text is recognised;
// the answer is computed from the request (languages and image size), 69006 for a bad or too small image.
package com.baidu.translate.ocr;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.baidu.translate.ocr.entity.OcrContent;
import com.baidu.translate.ocr.entity.OcrResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OcrClient {

    OcrClient() {
    }

    public void getOcrResult(String from, String to, File file, OcrCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), o);
            List<OcrContent> contents = new ArrayList<>();
            OcrResult result;
            if (o.outWidth < 15 || o.outHeight < 15) {
                result = new OcrResult(69006, "image not decodable or under 15 px a side: " + file.getName(), contents);
            } else {
                String size = " " + o.outWidth + "x" + o.outHeight;
                contents.add(new OcrContent(from + size, to + size));
                result = new OcrResult(0, "", contents);
            }
            main.post(() -> callback.onOcrResult(result));
        }).start();
    }
}
