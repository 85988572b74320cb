// Stand-in for the maker's base library (com.viterbi.common, not served by any registry): logging.
package com.viterbi.common.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
