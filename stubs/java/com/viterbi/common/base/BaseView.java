// Stand-in for the maker's base library (com.viterbi.common, not served by any registry): what a presenter asks of its view.
package com.viterbi.common.base;

public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
