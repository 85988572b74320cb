/*
 * File helpers built on utilcode: read a whole file into bytes, or write a string to a file as
 * UTF-8.
 */
package com.ralmero.big.utils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    public static byte[] readFileByBytes(String filePath) throws IOException {
        // A missing file surfaces as FileNotFoundException from the stream constructor, a subtype
        // of the declared IOException.
        return ConvertUtils.inputStream2Bytes(new FileInputStream(filePath));
    }

    /**
     * 写入文本（UTF-8），目录和文件不存在时先创建。
     */
    public static void writeTxtToFile(String text, String dirPath, String fileName) {
        FileIOUtils.writeFileFromBytesByStream(new File(dirPath, fileName), text.getBytes(StandardCharsets.UTF_8));
    }
}
