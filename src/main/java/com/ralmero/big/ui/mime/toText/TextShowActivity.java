/*
 * Shows a source text and its translation, both passed in as intent extras, under four action
 * tabs: copy both texts, read both aloud, translate the source with chosen language codes, and
 * save the source as speech to a file. initView builds the text-to-speech engine before creating
 * the PicturePresenter, and the tab handlers rely on both. Translation results come back through
 * getTransSuccess and replace the lower text. The engine is released in onDestroy.
 */
package com.ralmero.big.ui.mime.toText;

import android.Manifest;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.ralmero.big.R;
import com.ralmero.big.databinding.ActivityTextShowBinding;
import com.ralmero.big.entitys.TransResultDTO;
import com.ralmero.big.entitys.WordsEntity;
import com.ralmero.big.utils.AudioUtil;
import com.ralmero.big.utils.VTBStringUtils;
import com.ralmero.big.utils.VTBTimeUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextShowActivity extends BaseActivity<ActivityTextShowBinding, PictureContract.Presenter> implements PictureContract.View {
    /**
     * Created in getTtsListData during initView and shut down in onDestroy; the read and save tabs
     * assume it is set.
     */
    private TextToSpeech tts;
    /**
     * Maps each engine label to its engine name; a repeated label keeps the name of the last
     * engine put under it.
     */
    private Map tts_map = new HashMap();
    /**
     * Pitch and rate are applied to the engine before each read-aloud; 1.0 is the normal value for
     * both.
     */
    private float pitchNum = 1.0f;
    private float speechRateNum = 1.0f;
    /**
     * Source and target language codes sent with a translation; the spinners overwrite them and
     * the switch button swaps them.
     */
    private String form = "zh";
    private String to = "en";
    /**
     * Set only after a successful save; once it is set, the save tab just repeats the success
     * toast without synthesizing again.
     */
    private String savePath;
    /**
     * Index of the highlighted tab, from 1 to 4; -1 means none yet, so the first call to selected
     * always repaints.
     */
    private int tag = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_text_show);
    }

    @Override
    public void initView() {
        // These extras are the texts for the two panes; the locals shadow the language-code
        // fields, which keep their defaults.
        String from = getIntent().getStringExtra("from");
        String to = getIntent().getStringExtra("to");
        binding.tvFrom.setText(from);
        binding.tvTo.setText(to);
        getTtsListData();
        createPresenter(new PicturePresenter(this));
    }

    @Override
    public void bindEvent() {
        // The handler is set both as a binding variable for the layout and directly on the switch
        // icon, so every click lands in onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
        binding.ivSwitch.setOnClickListener(this::onClickCallback);
        binding.spinnerOne.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String oldItem, int newIndex, String item) {
                // Stores the language code that VTBStringUtils.getKey derives from the chosen
                // display item, replacing the current source code.
                form = VTBStringUtils.getKey(item);
            }
        });
        binding.spinnerTwo.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String oldItem, int newIndex, String item) {
                to = VTBStringUtils.getKey(item);
            }
        });
    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            // Copy tab: both texts are joined with a newline into one clipboard entry, and the
            // translation controls are hidden, as on every tab except the translate tab.
            case R.id.ll_01:
                selected(1);
                binding.con01.setVisibility(View.INVISIBLE);
                binding.con02.setVisibility(View.INVISIBLE);
                binding.tvCommit.setVisibility(View.INVISIBLE);
                //复制到剪切板
                VTBStringUtils.copyText(this,binding.tvFrom.getText().toString()+"\n"+binding.tvTo.getText().toString());
                ToastUtils.showShort("复制成功");
                break;
            case R.id.ll_02:
                //朗读
                selected(2);
                binding.con01.setVisibility(View.INVISIBLE);
                binding.con02.setVisibility(View.INVISIBLE);
                binding.tvCommit.setVisibility(View.INVISIBLE);
                // Pitch and rate are reapplied on every read, so a change to the fields takes
                // effect on the next tap.
                tts.setPitch(pitchNum);
                tts.setSpeechRate(speechRateNum);
                String msg = binding.tvFrom.getText().toString() + "\n" +binding.tvTo.getText().toString() ;
                // Trim removes the joining newline, so when both panes are empty msg is a lone
                // newline and the toast is shown instead of speech.
                if  (msg.trim().equals("")){
                    ToastUtils.showShort("朗读内容不能为空！");
                }else{
                    // QUEUE_FLUSH drops anything still being spoken or queued, so a repeated tap
                    // restarts the reading; the app name serves as the utterance id.
                    tts.speak(msg, TextToSpeech.QUEUE_FLUSH, null, getString(R.string.app_name));
                }
                break;
            case R.id.ll_03:
                //分别翻译
                selected(3);
                // The translate tab only reveals the language pickers and the commit button; the
                // request itself is sent from tv_commit.
                binding.con01.setVisibility(View.VISIBLE);
                binding.con02.setVisibility(View.VISIBLE);
                binding.tvCommit.setVisibility(View.VISIBLE);

                break;
            case R.id.ll_04:
                //转换音频
                selected(4);
                binding.con01.setVisibility(View.INVISIBLE);
                binding.con02.setVisibility(View.INVISIBLE);
                binding.tvCommit.setVisibility(View.INVISIBLE);
                // After one successful save, later taps stop here without asking for permissions
                // or writing another file.
                if (!StringUtils.isEmpty(savePath)){
                    ToastUtils.showShort("保存成功");
                    return;
                }
                // Storage permissions are requested first; a denial ends silently, and a grant
                // still needs the dialog to be confirmed before anything is written.
                PermissionManager.requestPermissions(mContext, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean success) {
                        if (success){
                            DialogUtil.showConfirmRreceiptDialog(mContext,
                                    "",
                                    "点击确定开始保存",
                                    new ConfirmDialog.OnDialogClickListener() {
                                        @Override
                                        public void confirm() {
                                            // 设置保存音频的位置
                                            String absolutePath = VTBStringUtils.getBaseFilePath(mContext, "dearxy" + File.separator);
                                            // The file name is the current time value plus .mp3,
                                            // under the dearxy folder of the base path, so the
                                            // name changes with the time of saving.
                                            String fileName = VTBTimeUtils.currentDateParserLong() + ".mp3";
                                            String savePath = absolutePath + fileName;

                                            Bundle bundle = new Bundle();
                                            bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, binding.tvFrom.getText().toString());
                                            // Only the source text is synthesized, not the
                                            // translation; SUCCESS means the engine accepted the
                                            // request, and it writes the file asynchronously.
                                            int ret = tts.synthesizeToFile(binding.tvFrom.getText().toString(), bundle, new File(savePath), binding.tvFrom.getText().toString());
                                            if (ret == TextToSpeech.SUCCESS) {
                                                ToastUtils.showShort("保存成功");
                                                // The local savePath shadows the field, so the field
                                                // is assigned explicitly through the outer instance,
                                                // and only on success.
                                                TextShowActivity.this.savePath = savePath;
                                            } else {
                                                ToastUtils.showShort ("保存失败");
                                            }
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE );
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_copy_one:
                VTBStringUtils.copyText(this,binding.tvFrom.getText().toString());
                break;
            case R.id.iv_copy_two:
                VTBStringUtils.copyText(this,binding.tvTo.getText().toString());
                break;
            case R.id.iv_switch:
                // Swaps the two language codes and updates only the spinner hints; the displayed
                // texts stay in place and no translation is sent.
                String temp = form;
                form = to;
                to = temp;
                binding.spinnerOne.setHint(VTBStringUtils.getName(form));
                binding.spinnerTwo.setHint(VTBStringUtils.getName(to));
                break;
            case R.id.tv_commit:
                String q = binding.tvFrom.getText().toString();
                // An empty source does nothing; otherwise the current codes are sent and the reply
                // lands in getTransSuccess.
                if (StringUtils.isEmpty(q)){
                    return;
                }
                presenter.getTrans(q,form,to);
                break;
        }
    }

    private void selected(int index){
        // Repeating the current tab skips repainting; for example, tapping read twice repaints
        // once but still speaks both times.
        if (tag == index) return;
        tag = index;
        // Each case gives the chosen tab its highlighted icon variant and a green label, and
        // resets the other three to their normal icon and a white label.
        switch (index) {
            case 1:
                binding.iv01.setImageResource(R.mipmap.aa_tpfd_fz1);
                binding.iv02.setImageResource(R.mipmap.aa_tpfd_ld);
                binding.iv03.setImageResource(R.mipmap.aa_tpfd_fy);
                binding.iv04.setImageResource(R.mipmap.aa_tpfd_zzyy);
                binding.tv01.setTextColor(ContextCompat.getColor(mContext,R.color.colorGreenA7F));
                binding.tv02.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
                binding.tv03.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
                binding.tv04.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
                break;
            case 2:
                binding.iv01.setImageResource(R.mipmap.aa_tpfd_fz);
                binding.iv02.setImageResource(R.mipmap.aa_tpfd_ld1);
                binding.iv03.setImageResource(R.mipmap.aa_tpfd_fy);
                binding.iv04.setImageResource(R.mipmap.aa_tpfd_zzyy);
                binding.tv01.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
                binding.tv02.setTextColor(ContextCompat.getColor(mContext,R.color.colorGreenA7F));
                binding.tv03.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
                binding.tv04.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
                break;
            case 3:
                binding.iv01.setImageResource(R.mipmap.aa_tpfd_fz);
                binding.iv02.setImageResource(R.mipmap.aa_tpfd_ld);
                binding.iv03.setImageResource(R.mipmap.aa_tpfd_fy1);
                binding.iv04.setImageResource(R.mipmap.aa_tpfd_zzyy);
                binding.tv01.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
                binding.tv02.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
                binding.tv03.setTextColor(ContextCompat.getColor(mContext,R.color.colorGreenA7F));
                binding.tv04.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
                break;
            case 4:
                binding.iv01.setImageResource(R.mipmap.aa_tpfd_fz);
                binding.iv02.setImageResource(R.mipmap.aa_tpfd_ld);
                binding.iv03.setImageResource(R.mipmap.aa_tpfd_fy);
                binding.iv04.setImageResource(R.mipmap.aa_tpfd_zzyy1);
                binding.tv01.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
                binding.tv02.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
                binding.tv03.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
                binding.tv04.setTextColor(ContextCompat.getColor(mContext,R.color.colorGreenA7F));
                break;
        }
    }

    /**
     * 查询tts引擎
     */
    public void getTtsListData() {
        // Engines come from AudioUtil and are reversed, so the engine AudioUtil lists last becomes
        // ttsLabels[0] and is the one used; with engines A then B, B is chosen.
        List<TextToSpeech.EngineInfo> ttsList = AudioUtil.getTtsList(mContext);
        String[] ttsLabels = new String[ttsList.size()];
        Collections.reverse(ttsList);
        for (int i = 0; i < ttsList.size(); i++) {
            TextToSpeech.EngineInfo ttsItem = ttsList.get(i);
            ttsLabels[i] = ttsItem.label;
            // Labels fill ttsLabels in reversed order, while tts_map is keyed by the same label
            // for the lookup below.
            tts_map.put(ttsItem.label, ttsItem.name);
        }
        // With no engine installed, null asks for the system's default engine.
        tts = AudioUtil.initTTS(mContext, ttsLabels.length == 0 ? null : tts_map.get(ttsLabels[0]).toString());
        // onDone stops the engine after each finished utterance; start and error events are
        // ignored.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                //开始合成
            }
            @Override
            public void onDone(String utteranceId) {
                //停止合成
                tts.stop();
            }
            @Override
            public void onError(String utteranceId) {
                //合成发生错误
            }
            @Override
            public void onError(String utteranceId, int errorCode) {
                //合成发生错误
            }
        });
    }

    @Override
    public void getWordSuccess(List<WordsEntity> words) {

    }

    @Override
    public void getTransSuccess(TransResultDTO resultDTO) {
        // A null result leaves the translation pane unchanged; otherwise only its dst text is
        // shown.
        if (resultDTO == null){
            return;
        }
        binding.tvTo.setText(resultDTO.getDst());
    }

    @Override
    public void hideLoading() {
        // The presenter calls hideLoading after recognition, and this maps it to the base
        // activity's dialog dismissal.
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the engine created in getTtsListData; nothing may speak or synthesize after
        // this.
        tts.shutdown();
    }



}
