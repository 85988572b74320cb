/*
 * Popup window helper built on PopupWindowBase; its constructor only stores the given activity in
 * the inherited mContext.
 */
package com.ralmero.big.widget.pop;

import android.app.Activity;

import com.viterbi.common.widget.pop.PopupWindowBase;

/**
 * PopupWindow 管理类。
 */
public class PopupWindowManager extends PopupWindowBase {

    public PopupWindowManager(Activity act) {
        mContext = act;
    }
}
