/*
 * Posts an audio entity to a speech-translation endpoint, passing an access token read from shared
 * preferences in the URL. The untyped response is then converted step by step into typed objects.
 * Each response or error ends in one getVoiceTranslateSuccess call on the view. That call carries
 * the result only when the result is present and its source text is non-empty. Every other case,
 * including an API error, passes null, so the view handles success and failure through that one
 * method.
 */
package com.ralmero.big.ui.mime.toText;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.ralmero.big.entitys.BaiDuAudioEntity;
import com.ralmero.big.entitys.BaiduRespone;
import com.ralmero.big.entitys.BaiduVoiceResult;

public class TranslatePresenter extends BaseCommonPresenter<TranslateContract.View> implements TranslateContract.Presenter {


    public TranslatePresenter(TranslateContract.View view) {
        super(view);
    }


    @Override
    public void getVoiceTranslate(Context context, BaiDuAudioEntity baiDuAudioEntity) {
        view.showLoadingDialog();

        String token = SharedPreferencesUtil.getString(context, "token_baidu", "");
        String url = "https://aip.baidubce.com/rpc/2.0/mt/v2/speech-translation?access_token="+token;

        newMyConsumer(mApiWrapper.commonRequest_post_object(url, baiDuAudioEntity), new SimpleMyCallBack<Object>() {
            @Override
            public void onNext(Object bean) {
                // Serialising the generic response back to JSON and parsing it again is how the
                // untyped object becomes a BaiduRespone, and the same round trip turns its result
                // into BaiduVoiceResult.
                BaiduRespone baiduRespone = mGson.fromJson(mGson.toJson(bean), BaiduRespone.class);
                if(baiduRespone.getResult()!=null){
                    BaiduVoiceResult baiduVoiceResult = mGson.fromJson(mGson.toJson(baiduRespone.getResult()), BaiduVoiceResult.class);
                    if (baiduVoiceResult!=null && !StringUtils.isEmpty(baiduVoiceResult.getSource())){
                        view.getVoiceTranslateSuccess(baiduVoiceResult);
                    }else{
                        view.getVoiceTranslateSuccess(null);
                    }
                }else{
                    view.getVoiceTranslateSuccess(null);
                }
            }

            @Override
            public void onError(APIException ex) {
                super.onError(ex);
                // The error still reaches the view as a null result, after the base class has
                // handled it.
                view.getVoiceTranslateSuccess(null);
            }
        });
    }

}
