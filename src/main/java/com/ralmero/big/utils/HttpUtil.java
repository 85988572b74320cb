/*
 * Sends one form-encoded POST with the access token in the query string and returns the reply body
 * as UTF-8 text.
 */
package com.ralmero.big.utils;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtil {

    /**
     * 表单 POST 到 requestUrl?access_token=accessToken，返回应答正文。
     */
    public static String post(String requestUrl, String accessToken, String params) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(requestUrl + "?access_token=" + accessToken).openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            // params must already be form-encoded; it is sent unchanged as UTF-8 bytes.
            out.write(params.getBytes(StandardCharsets.UTF_8));
        }
        try {
            // On an error status getInputStream throws, so the caller gets an exception instead of
            // the error body. disconnect runs either way.
            return ConvertUtils.inputStream2String(conn.getInputStream(), "UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
