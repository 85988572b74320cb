/*
 * Runs the two network jobs behind the picture text screen and passes the results to the view.
 * getWord compresses an image with Luban, encodes it, and posts it with a token to an OCR endpoint
 * on an IO thread, then parses the words on the main thread. getTrans builds a signed GET request
 * for translation and delivers the first translated entry. Both show the loading dialog first, and
 * a failure ends in a toast rather than a view callback.
 */
package com.ralmero.big.ui.mime.toText;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.ralmero.big.entitys.BaiduRespone;
import com.ralmero.big.entitys.InputResult;
import com.ralmero.big.entitys.TransResultDTO;
import com.ralmero.big.entitys.WordsEntity;
import com.ralmero.big.utils.Base64Util;
import com.ralmero.big.utils.FileUtil;
import com.ralmero.big.utils.HttpUtil;
import com.ralmero.big.utils.MD5;
import com.ralmero.big.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import top.zibin.luban.Luban;

public class PicturePresenter extends BaseCommonPresenter<PictureContract.View> implements PictureContract.Presenter{

    /**
     * Default constructor
     *
     * @param baseView the caller
     */
    public PicturePresenter(PictureContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getWord(Context context, String filePath, String token) {

        // The dialog is shown here and must be hidden on every outcome, so both consumers below
        // call view.hideLoading.
        view.showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Compression runs outside the try block, so an exception thrown here skips the
                // empty-string path and reaches the error consumer instead.
                List<File> files = Luban.with(context).load(filePath).get();
                // With no compressed output an empty string is emitted, so the consumer still
                // runs, hides the dialog and shows the failure toast.
                if (files == null || files.size() == 0){
                    emitter.onNext("");
                    return;
                }
                try {
                    // 本地文件路径
                    byte[] imgData = FileUtil.readFileByBytes(files.get(0).getPath());
                    String imgStr = Base64Util.encode(imgData);
                    // Base64 text can contain + and /, which must be percent-encoded to survive as
                    // a form value; for example, + becomes %2B.
                    String imgParam = URLEncoder.encode(imgStr, "UTF-8");
                    String param = "image=" + imgParam;
                    emitter.onNext( HttpUtil.post("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic", token, param));
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }catch (Exception e){
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                LogUtil.e("------------------",Thread.currentThread().getName()+"=="+s);
                view.hideLoading();
                // The empty string emitted on failure parses to null, so it takes the same toast
                // path as a response without words_result.
                BaiduRespone baiduRespone = mGson.fromJson(s, BaiduRespone.class);
                if (baiduRespone == null || baiduRespone.getWords_result() == null){
                    ToastUtils.showShort("识别失败,请检查图片是否正确");
                    return;
                }
                // Round-trips words_result through JSON to turn it into a typed List of
                // WordsEntity, whatever type BaiduRespone holds it as.
                List<WordsEntity> list = mGson.fromJson(mGson.toJson(baiduRespone.getWords_result()), new TypeToken<List<WordsEntity>>() {}.getType());
                // An empty result list counts as a failure; only a list with at least one entry
                // reaches the view.
                if (list.size() >= 1){
                    view.getWordSuccess(list);
                }else {
                    ToastUtils.showShort("识别失败,请检查图片是否正确");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                view.hideLoading();
                ToastUtils.showShort("识别失败,请检查图片是否正确");
            }
        });
    }

    @Override
    public void getTrans(String q, String from, String to) {
        view.showLoadingDialog();
        // The same salt goes into both the query and the signed string, so both must come from
        // this one value.
        String salt = VTBTimeUtils.currentDateParserLong().toString();
        /**
         *  百度翻译应用ID
         */
        String appid = "YOUR_APP_ID";
        /**
         *  百度翻译密钥
         */
        String secretkey = "YOUR_SECRET_KEY";
        /**
         *  百度翻译请求接口
         */
        String url = "http://api.fanyi.baidu.com/api/trans/vip/translate" + "?" + "appid=" + appid + "&salt="
                + salt + "&sign=" + MD5.md5(appid + q + salt + secretkey)
                + "&q=" + encode(q) + "&from=" + from + "&to=" + to;
        // The sign is the MD5 of appid, the raw q, salt and key concatenated in that order, while
        // q is URL-encoded only in the query and from and to are passed as given.
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onNext(Object data) {
                // Re-serializes the generic response and parses it as InputResult; a missing or
                // empty trans_result shows the retry toast instead of calling the view, and
                // otherwise only the first entry is delivered.
                InputResult trans = mGson.fromJson(mGson.toJson(data), InputResult.class);
                if (trans.getTrans_result() == null || trans.getTrans_result().size() <= 0){
                    ToastUtils.showShort("翻译失败,请重试");
                    return;
                }
                TransResultDTO transResultDTO = trans.getTrans_result().get(0);
                view.getTransSuccess(transResultDTO);
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });
    }

    /**
     * URL-encodes s as UTF-8, returning an empty string for null and s unchanged if the charset is
     * rejected; for example, "a b&c" becomes "a+b%26c".
     */
    public static String encode(String s) {
        if (s == null) {
            return "";
        }
        String result;
        try {
            result = URLEncoder.encode(s, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = s;
        }
        return result;
    }
}
