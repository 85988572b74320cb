/*
 * Language-code lookups for the translation spinners, plus small clipboard, path and media-scan
 * helpers. getName and getKey scan one fixed table in opposite directions.
 */
package com.ralmero.big.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaScannerConnection;

import com.viterbi.common.utils.VtbFileUtil;

import java.io.File;

public class VTBStringUtils {

    /**
     * 百度翻译语言代码与下拉框名称，顺序同 R.array.languages。
     */
    private static final String[][] LANGUAGES = {
            {"zh", "中文"}, {"en", "英语"}, {"jp", "日语"}, {"kor", "韩语"},
            {"fra", "法语"}, {"de", "德语"}, {"ru", "俄语"}, {"spa", "西班牙语"}};

    public static String getName(String code) {
        // Linear scan of eight pairs: getName("jp") gives 日语, while an unknown or null code gives
        // null.
        for (String[] language : LANGUAGES) {
            if (language[0].equals(code)) {
                return language[1];
            }
        }
        return null;
    }

    public static String getKey(String name) {
        for (String[] language : LANGUAGES) {
            if (language[1].equals(name)) {
                return language[0];
            }
        }
        return null;
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever is on the clipboard with plain text labelled "text".
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * VtbFileUtil 的同一目录（已创建），以分隔符结尾。
     */
    public static String getBaseFilePath(Context context, String dir) {
        return VtbFileUtil.getBaseFilePath(context, dir) + File.separator;
    }

    public static void refreshAlbumOnBitmap(Context context, String path) {
        // Asks the media scanner to index the file so gallery apps can see it. No MIME type or
        // completion callback is given.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
