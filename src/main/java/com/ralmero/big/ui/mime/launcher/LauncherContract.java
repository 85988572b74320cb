/*
 * Pairs the launcher view, which can move on to the main screen, with a presenter that runs once
 * privacy is settled.
 */
package com.ralmero.big.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface LauncherContract {

    interface View extends BaseView {
        void toMain();
    }

    interface Presenter extends BasePresenter {
        void initWithPermissions();
    }
}
