// Stand-in for the image-edit library's BaseActivity (no registry serves it): only its loading-dialog helper.
package com.xinlan.imageeditlibrary;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class BaseActivity {

    /** A spinner dialog showing titleId, not shown yet. */
    public static Dialog getLoadingDialog(Context context, int titleId, boolean canCancel) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(titleId));
        dialog.setCancelable(canCancel);
        return dialog;
    }
}
