// Stand-in for the maker's base library (com.viterbi.common, not served by any registry): short toasts.
package com.viterbi.common.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the number itself, e.g. an error code.
     */
    public static void showShort(int code) {
        showShort(String.valueOf(code));
    }
}
