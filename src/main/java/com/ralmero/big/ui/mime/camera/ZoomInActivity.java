/*
 * Camera screen that shows a live preview with a zoom slider, a screen-brightness slider, a torch
 * toggle, a lens switch and a shutter. Each resume requests storage and camera permissions; on a
 * grant it selects the back lens and startCamera binds a fresh Preview and ImageCapture, keeping
 * the bound camera that zoom, torch and capture use. The lens switch and torch taps share
 * cameraSelector, camera and isFlashlamp, and every rebind clears the torch flag. takePhoto saves
 * a JPEG named by the time, then plays a shutter sound and hands the path to
 * VTBStringUtils.refreshAlbumOnBitmap. The brightness slider passes its value to
 * BrightUtil.setAppBrightness, first sending the user to the write-settings screen when that
 * permission is missing.
 */
package com.ralmero.big.ui.mime.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.ralmero.big.R;
import com.ralmero.big.databinding.ActivityZoomInBinding;
import com.ralmero.big.utils.BrightUtil;
import com.ralmero.big.utils.VTBStringUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * 相机相关
 */
public class ZoomInActivity extends BaseActivity<ActivityZoomInBinding, BasePresenter> {

    /**
     * Whether the torch was last switched on; flipped on each torch tap and forced false on every
     * rebind and on a switch to the front lens.
     */
    private boolean isFlashlamp = false;
    private Preview preview;
    /**
     * Kept so onDestroy can shut it down; stays null until a permission grant starts the camera.
     */
    private ProcessCameraProvider cameraProvider = null;
    private ImageCapture imageCapture;
    /**
     * Camera from the last bind; null before any bind and after a failed one, and zoom and torch
     * calls go through it.
     */
    private Camera camera;
    private boolean isPhotograph;
    /**
     * Lens for the next bind; set to back on each grant and flipped by the switch button.
     */
    private CameraSelector cameraSelector;
    private String savePath;
    /**
     * Brightness on the slider's 0 to 255 scale; replaced in initView by the system reading and
     * later by each clamped slider value.
     */
    private int systemBrightness = -20;
    private boolean isR = false;
    /**
     * Left and right channel volume for the shutter sound, where 1.0 is full volume on the
     * MediaPlayer scale.
     */
    private static final float BEEP_VOLUME = 1.00f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_zoom_in);
    }

    @Override
    public void initView() {
        // The zoom slider runs 0 to 10 and bindEvent maps it to linear zoom 0 to 1; it starts
        // unzoomed.
        binding.rsb02.setRange(0, 10);
        binding.rsb02.setProgress(0);

        // The brightness slider covers 0 to 255, the same range setAppScreenBrightness clamps to.
        binding.rsb01.setRange(0, 255);
        systemBrightness = BrightUtil.getSystemBrightness(mContext);
        // A reading of -1 is treated as unavailable, and the slider then starts at 0.
        if (systemBrightness != -1) {
            binding.rsb01.setProgress(systemBrightness);
        } else {
            binding.rsb01.setProgress(0);
        }
        VTBEventMgr.getInstance().statEventActivity(this);//活跃用户
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.rsb02.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                try {
                    // Dividing by 10 maps the slider's 0 to 10 onto linear zoom 0 to 1, so 5 gives
                    // 0.5. Before any bind, camera is null, and the exception that follows is
                    // caught and printed.
                    camera.getCameraControl().setLinearZoom(leftValue / 10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                LogUtil.e("------------------", view.getLeftSeekBar().getProgress());
            }
        });

        binding.rsb01.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

                try {
                    // Every move goes through here whatever isFromUser says, and exceptions are
                    // printed instead of leaving the listener.
                    setAppScreenBrightness(leftValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                LogUtil.e("------------------", view.getLeftSeekBar().getProgress());
            }
        });

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_flashlamp:
                // The front lens gets no torch, and without a bound camera there is none, so the
                // tap is ignored and isFlashlamp stays as it was.
                if (camera == null || cameraSelector.getLensFacing().equals(CameraSelector.LENS_FACING_FRONT) == true) {
                    return;
                }
                isFlashlamp = (!isFlashlamp);
                if (isFlashlamp) {
                    //当前闪光灯关闭状态，点击后打开闪光灯
                    camera.getCameraControl().enableTorch(true);
                } else {
                    camera.getCameraControl().enableTorch(false);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_kuaimen:
                takePhoto();
                break;
            case R.id.iv_switch:
                // No lens is chosen until the permissions are granted.
                if (cameraSelector == null) {
                    return;
                }
                // Either direction rebinds through startCamera, which also clears the torch flag.
                // The zoom slider is then put back to 0 for the new camera.
                if (cameraSelector.getLensFacing().equals(CameraSelector.LENS_FACING_BACK) == true) {
                    cameraSelector = new CameraSelector.Builder()
                            .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                            .build();
                    isFlashlamp = false;
                } else {
                    cameraSelector = new CameraSelector.Builder()
                            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                            .build();
                }
                startCamera();
                binding.rsb02.setProgress(0);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume. Whenever the listener reports a grant, the back lens is
        // chosen again, so a resume after a switch to the front lens can return to the back lens.
        PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isOk) {
                if (isOk) {
                    cameraSelector = new CameraSelector.Builder()
                            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                            .build();
                    startCamera();
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no grant ever started the camera, so there is nothing to shut down.
        if (cameraProvider != null) {
            cameraProvider.shutdown();
        }
    }

    final private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        try {
            // get() blocks the calling main thread until the provider is ready. A failure or an
            // interruption is only printed, and nothing is bound.
            cameraProvider = cameraProviderFuture.get();
            preview = new Preview.Builder()
                    .build();

            imageCapture = new ImageCapture.Builder()
                    .build();


            try {
                // Dropping all earlier bindings first lets a lens switch bind the new selector
                // without the old use cases still attached.
                cameraProvider.unbindAll();
                // Unbinding turns the torch off.
                isFlashlamp = false;
                // Binding to this activity's lifecycle lets CameraX start and stop the camera
                // along with it.
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);

                if (preview != null) {
                    if (binding.surfacePreview != null) {
                        if (camera != null) {
                            // The preview surface is attached after binding, and only when a
                            // camera came back.
                            preview.setSurfaceProvider(binding.surfacePreview.getSurfaceProvider());
                        }
                    }
                }
            } catch (Exception exc) {
                // A failed bind is only logged; the old camera was unbound, so it is dropped.
                camera = null;
                System.out.println("Use case绑定失败");
            }

        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }


    final private void takePhoto() {
        // Without the permissions the camera never started.
        if (imageCapture == null) {
            return;
        }
        isPhotograph = true;

        // Photos go in a subfolder, named by the given string, under the path VtbFileUtil returns;
        // mkdir creates only that last folder level.
        String path = VtbFileUtil.getBaseFilePath(mContext, "dearxy");
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        // Naming each file by the current epoch milliseconds makes the names sort in shot order.
        String fileName = System.currentTimeMillis() + ".jpg";
        File saveFile = new File(path, fileName);

        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(saveFile).build();

        // The callbacks run on the main executor, so the sound, the toast and the album refresh
        // all happen on the UI thread.
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {

            @Override
            public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                // savePath is set only once the file is written, and it is then passed to the
                // album refresh.
                savePath = saveFile.getPath();
                playerScanWav(mContext);
                isPhotograph = false;
                VTBStringUtils.refreshAlbumOnBitmap(mContext, savePath);
            }

            @Override
            public void onError(ImageCaptureException exception) {
                // On failure, the capture error code from CameraX is passed to
                // ToastUtils.showShort.
                ToastUtils.showShort(exception.getImageCaptureError());
            }
        });
    }

    final private void playerScanWav(Context context) {
        // Each shot creates its own player for the bundled shutter sound, and the completion
        // listener releases it once playback ends.
        MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.kuaimen);
        mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mediaPlayer.start();
    }

    private void setAppScreenBrightness(float brightnessValue) {
        // A set isR drops the move. Opening the settings screen and its result both leave it
        // cleared, so moves after a grant change the brightness.
        if (isR) {
            return;
        }
        // From Android 6.0, writing system settings needs a per-app grant. Without it, the user is
        // sent to this app's settings page through launcher, and this move is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(mContext)) {
            isR = false;
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launcher.launch(intent);
            return;
        }

        // Auto brightness is turned off before a manual value is applied.
        if (BrightUtil.getIsAutoBrightnessMode(mContext)) {
            BrightUtil.stopAutoBrightness(mContext);
            systemBrightness = BrightUtil.getSystemBrightness(mContext);
        }

        LogUtil.e("--------------", brightnessValue);
        // The value is made non-negative, cut to an integer and clamped to 0 to 255, so 128.7
        // gives 128 and 300 gives 255.
        int brightness = (int) Math.abs(brightnessValue);
        if (brightness >= 0xFF) {
            systemBrightness = 0xFF;
        } else {
            if (brightness <= 0) {
                systemBrightness = 0;
            } else {
                systemBrightness = brightness;
            }
        }
        BrightUtil.setAppBrightness(mContext, systemBrightness);

    }

    /**
     * Receives the result of the write-settings screen; isR is cleared only when that result is
     * RESULT_OK and carries data.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    isR = false;
                }
            }
        }
    });

}
