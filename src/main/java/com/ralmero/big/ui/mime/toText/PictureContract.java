/*
 * Defines the contract between the picture screen's presenter and its view: the presenter runs
 * text recognition on an image file and translation of text, and each result comes back through
 * the matching view callback.
 */
package com.ralmero.big.ui.mime.toText;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.ralmero.big.entitys.TransResultDTO;
import com.ralmero.big.entitys.WordsEntity;

import java.util.List;

public interface PictureContract {
    // View抽象
    interface View extends BaseView {
        void getWordSuccess(List<WordsEntity> words);
        void getTransSuccess(TransResultDTO resultDTO);
    }

    // Persenter抽象
    interface Presenter extends BasePresenter {
        void getWord(Context context, String filePath, String token);
        void getTrans(String q,String from,String to);
    }
}
