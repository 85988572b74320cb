/*
 * Push-to-talk speech translation between two language codes. The codes start from intent extras
 * and can be changed with two spinners or the swap button. Holding the button starts recognition
 * with the current codes, and releasing it stops recognition. The recognition client calls back
 * into onRecognized on this activity. A final result with no error is shown in the two text views
 * and saved to a timestamped text file, while an error shows a toast and leaves the views empty.
 * The codes and the lazily built client are the state shared by the touch handler, click handler
 * and listener.
 */
package com.ralmero.big.ui.mime.toText;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.translate.asr.OnRecognizeListener;
import com.baidu.translate.asr.TransAsrClient;
import com.baidu.translate.asr.TransAsrConfig;
import com.baidu.translate.asr.data.RecognitionResult;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.ralmero.big.R;
import com.ralmero.big.databinding.ActivityVoiceTranslateBinding;
import com.ralmero.big.utils.FileUtil;
import com.ralmero.big.utils.VTBStringUtils;
import com.ralmero.big.utils.VTBTimeUtils;

import java.io.File;

public class VoiceTranslateActivity extends BaseActivity<ActivityVoiceTranslateBinding, BasePresenter> implements OnRecognizeListener {

    /**
     * Receives its recognition callbacks on this activity and is released in onDestroy.
     */
    private TransAsrClient client;

    /**
     * These defaults are replaced in initView by the "form" and "to" intent extras, and afterwards
     * only the spinners and the swap button change them.
     */
    private String form = "zh";
    private String to = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_voice_translate);
    }

    @Override
    public void initView() {
        form = getIntent().getStringExtra("form");
        to = getIntent().getStringExtra("to");

        // The spinner listeners below store getKey of the picked item into form and to, which are
        // the same values getName turns into these hints.
        binding.spinnerOne.setHint(VTBStringUtils.getName(form));
        binding.spinnerTwo.setHint(VTBStringUtils.getName(to));

        binding.animationView.setAnimation("7085_speech_on.json");

        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.ivSwitch.setOnClickListener(this);
        binding.ivCopyOne.setOnClickListener(this);
        binding.ivCopyTwo.setOnClickListener(this);

        binding.spinnerOne.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String oldItem, int newIndex, String s) {
                form = VTBStringUtils.getKey(s);
            }
        });

        binding.spinnerTwo.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String oldItem, int newIndex, String s) {
                to = VTBStringUtils.getKey(s);
            }
        });

        // Returning true consumes ACTION_DOWN, which is what lets the following ACTION_UP reach
        // this listener: a press starts recognition and a release stops it.
        binding.ivButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:{
                        // Equal codes refuse to start and show a toast. The release branch repeats
                        // the check, so it does not stop a session that never began.
                        if(form.equals(to)){
                            ToastUtils.showShort("翻译语言类型不能相同");
                        }else {
                            // The client is built on the first press and kept until the screen
                            // is destroyed; a failed build leaves it null and nothing starts.
                            if (client == null) {
                                initClient();
                            }
                            if (client != null) {
                                onStartReg();
                                client.startRecognize(form, to);
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP:{
                       if(!form.equals(to)){
                           stopReg();
                       }
                        break;
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.iv_back:{
                finish();
                break;
            }
            case R.id.iv_copy_one:{
                VTBStringUtils.copyText(this, binding.tvFrom.getText().toString());
                break;
            }
            case R.id.iv_copy_two:{
                // The translation copy waits for the statistics event to finish, while the source
                // copy runs at once.
                VTBEventMgr.getInstance().statEventCommon(this, new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        VTBStringUtils.copyText(VoiceTranslateActivity.this, binding.tvTo.getText().toString());
                    }
                });
                break;
            }
            case R.id.iv_switch:{
                // Swaps the two codes, and only the hints are updated here.
                String temp = form;
                form = to;
                to = temp;
                binding.spinnerOne.setHint(VTBStringUtils.getName(form));
                binding.spinnerTwo.setHint(VTBStringUtils.getName(to));
                break;
            }
        }
    }

    /**
     * A failure here only shows a toast and leaves client null.
     */
    private void initClient() {
        try {
            TransAsrConfig transAsrConfig = new TransAsrConfig("YOUR_APP_ID", "YOUR_SECURITY_KEY");
            client = new TransAsrClient(this, transAsrConfig);
            client.setRecognizeListener(this);
        }catch (Exception e){
            ToastUtils.showShort(e.getMessage());
        }
    }

    /**
     * Clears both text views at the start, so a failed session leaves them empty instead of
     * showing the previous result.
     */
    private void onStartReg(){
        binding.animationView.playAnimation();
        binding.animationView.setVisibility(View.VISIBLE);
        binding.tvFrom.setText("");
        binding.tvTo.setText("");
    }

    /**
     * The null check covers a release after a press where the client could not be built.
     */
    private void stopReg(){
        if (client != null) {
            client.stopRecognize();
        }
    }

    /**
     * The texts are set only on success, while the animation is hidden either way.
     */
    private void onStopReg(Boolean success, String from, String to){
        binding.animationView.setVisibility(View.GONE);
        if(success){
            binding.tvFrom.setText(from);
            binding.tvTo.setText(to);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the recognition client if one was ever built.
        super.onDestroy();
        if (client != null) {
            client.destroy();
        }
    }

    @Override
    public void onRecognized(int resultType, RecognitionResult recognitionResult) {
        // Type 1 is an intermediate result and ignored, 0 is final, anything else does nothing.
        switch (resultType){
            case 1:{
                //中间识别结果不做处理
                break;
            }
            case 0:{  //最终结果

                // A zero error marks a usable final result. It is shown and then saved with the
                // source and translation separated by a blank line, so "hello" and "bonjour"
                // become "hello\n\nbonjour" in a .txt named by the current time under the "dearxy"
                // folder of the base path.
                if(recognitionResult.getError()==0){
                    //最终识别结果
                    LogUtil.d("--------------", "最终识别结果：" + recognitionResult.getAsrResult());
                    LogUtil.d("--------------", "翻译结果：" + recognitionResult.getTransResult());
                    onStopReg(true, recognitionResult.getAsrResult(), recognitionResult.getTransResult());
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(recognitionResult.getAsrResult());
                    stringBuffer.append("\n\n");
                    stringBuffer.append(recognitionResult.getTransResult());

                    String path = VTBStringUtils.getBaseFilePath(mContext,"dearxy"+ File.separator);
                    String fileName = VTBTimeUtils.currentDateParserLong()+".txt";
                    FileUtil.writeTxtToFile(stringBuffer.toString(), path, fileName);
                }else {
                    // Any non-zero error logs its code and message, shows a toast and hides the
                    // animation, leaving the texts cleared.
                    LogUtil.d("--------------", "语音翻译出错 错误码："+recognitionResult.getError()+" 错误信息："+recognitionResult.getErrorMsg());
                    ToastUtils.showShort("我什么也听不见.... ");
                    onStopReg(false, "", "");
                    client.play();
                }
                break;
            }
            default:{

                break;
            }
        }
    }

}
