// Stand-in for the maker's base library (com.viterbi.common, not served by any registry): confirm dialog's answer.
package com.viterbi.common.widget.dialog;

public class ConfirmDialog {

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
