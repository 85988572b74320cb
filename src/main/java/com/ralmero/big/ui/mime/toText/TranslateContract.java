/*
 * Declares the view and presenter pair for speech translation: the presenter takes a context and
 * an audio entity, and the view receives the translation result object.
 */
package com.ralmero.big.ui.mime.toText;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.ralmero.big.entitys.BaiDuAudioEntity;
import com.ralmero.big.entitys.BaiduVoiceResult;

public interface TranslateContract {

    interface View extends BaseView{
        //请求成功的数据
        void getVoiceTranslateSuccess(BaiduVoiceResult result);
    }

    interface Presenter extends BasePresenter {
        //语音翻译
        void getVoiceTranslate(Context context, BaiDuAudioEntity baiDuAudioEntity);
    }

}
