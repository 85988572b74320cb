/*
 * Main menu screen that routes three buttons through one click handler, switching on the view id.
 * Picking an image copies it into the cache directory and opens the bitmap magnifier on that file
 * path. The camera button opens the live zoom screen, and the voice button opens translation
 * preset from Chinese to English.
 */
package com.ralmero.big.ui.mime.main;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.FileIOUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.ralmero.big.R;
import com.ralmero.big.databinding.ActivityMainBinding;
import com.ralmero.big.ui.mime.bitmap.BitmapEnlargeActivity;
import com.ralmero.big.ui.mime.camera.ZoomInActivity;
import com.ralmero.big.ui.mime.toText.VoiceTranslateActivity;
import com.ralmero.big.utils.VTBTimeUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 首页：图片放大镜、相机放大镜、语音翻译。
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. A cancelled pick delivers null to onPicked.
     */
    private final ActivityResultLauncher<String> picker = registerForActivityResult(
            new ActivityResultContracts.GetContent(), this::onPicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_picture:
                picker.launch("image/*");
                break;
            case R.id.tv_camera:
                skipAct(ZoomInActivity.class, null);
                break;
            case R.id.tv_voice:
                Bundle bundle = new Bundle();
                // Preset language pair under the keys "form" and "to"; the receiving screen must
                // read the same key names.
                bundle.putString("form", "zh");
                bundle.putString("to", "en");
                skipAct(VoiceTranslateActivity.class, bundle);
                break;
        }
    }

    /**
     * 选中的图片先复制到缓存目录，再以文件路径打开图片放大。
     */
    private void onPicked(Uri uri) {
        if (uri == null) {
            return;
        }
        // The file is named by the current millisecond, so each pick gets its own cache file.
        String path = new File(getCacheDir(), VTBTimeUtils.currentDateParserLong() + ".jpg").getPath();
        try {
            // writeFileFromIS returns false when the copy fails, which falls through to the toast,
            // as does a content URI that cannot be opened.
            if (FileIOUtils.writeFileFromIS(path, getContentResolver().openInputStream(uri))) {
                Bundle bundle = new Bundle();
                bundle.putString("path", path);
                skipAct(BitmapEnlargeActivity.class, bundle);
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ToastUtils.showShort("图片读取失败");
    }
}
