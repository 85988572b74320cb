/*
 * Shows an image from a file path passed in the intent, lets the user frame part of it, and turns
 * that part into recognised and translated text. A commit tap goes through a permission request, a
 * confirm dialog and an event-statistics callback before CropImageTask starts. The task maps the
 * on-screen crop frame back into bitmap pixels, and its main-thread finish saves the crop as a JPG
 * and hands the file to getOcrResult. That method compresses the file, sends it to the OCR client
 * with the fixed language pair, and on success opens the result screen.
 */
package com.ralmero.big.ui.mime.toText;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.baidu.translate.ocr.OcrCallback;
import com.baidu.translate.ocr.OcrClient;
import com.baidu.translate.ocr.OcrClientFactory;
import com.baidu.translate.ocr.entity.OcrContent;
import com.baidu.translate.ocr.entity.OcrResult;
import com.blankj.utilcode.util.StringUtils;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.ralmero.big.R;
import com.ralmero.big.databinding.ActivityToTextBinding;
import com.ralmero.big.utils.VTBTimeUtils;
import com.xinlan.imageeditlibrary.BaseActivity;
import com.xinlan.imageeditlibrary.editimage.utils.Matrix3;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ToTextActivity extends WrapperBaseActivity<ActivityToTextBinding, BasePresenter> {

    /**
     * Full-size decoded image shared by onShow and the crop task; if decoding fails it stays null,
     * no frame is set up, and the crop task returns null.
     */
    private Bitmap mBitmap;
    /**
     * Recreated by initClient on every getOcrResult call, so each recognition uses a fresh client.
     */
    private OcrClient ocrClient;

    /**
     * Source and target language codes for OCR; nothing in this class reassigns them.
     */
    private String form = "zh";
    private String to = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_to_text);
    }

    @Override
    public void initView() {
        initToolBar("");
        String path = getIntent().getStringExtra("path");
        mBitmap = BitmapFactory.decodeFile(path);
        if(mBitmap!=null){
            onShow();
        }
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:{

                // Nothing happens if a permission is refused or the dialog is cancelled; cropping
                // starts only once the statistics event reports that it has finished.
                PermissionManager.requestPermissions(mContext, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isGranted) {
                        if(isGranted){
                            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始转换", new ConfirmDialog.OnDialogClickListener() {
                                @Override
                                public void confirm() {
                                    VTBEventMgr.getInstance().statEventCommon(ToTextActivity.this, new VTBEventMgr.EventCallback() {
                                        @Override
                                        public void eventFinish() {
                                            applyCropImage();
                                        }
                                    });
                                }

                                @Override
                                public void cancel() {

                                }
                            });

                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

                break;
            }

        }

    }

    public void onShow(){
        binding.mainImage.setImageBitmap(mBitmap);
        binding.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN );
        binding.mainImage.setScaleEnabled(false);
        // Deferred with post so the bitmap rectangle is read after the view has laid out and
        // fitted the image, so the crop frame starts out covering exactly the displayed picture;
        // with scaling disabled, the user cannot change the display matrix the crop later inverts.
        binding.mainImage.post(new Runnable() {
            @Override
            public void run() {
                RectF rectF = binding.mainImage.getBitmapRect();
                binding.cropPanel.setCropRect(rectF);
            }
        });
    }

    /**
     * 裁剪图片
     */
    public void applyCropImage() {
        new CropImageTask().execute(mBitmap);
    }

    /**
     * Does the crop off the main thread, between a loading dialog shown in onPreExecute and
     * dismissed in onPostExecute or either cancel callback.
     */
    private final class CropImageTask extends AsyncTask<Bitmap, Void, Bitmap> {

        private Dialog dialog;

        @Override
        protected void onCancelled() {
            super.onCancelled();
            dialog.dismiss();
        }

        @Override
        protected void onCancelled(Bitmap bitmap) {
            super.onCancelled(bitmap);
            dialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = BaseActivity.getLoadingDialog(mContext, R.string.saving_image, false);
            dialog.show();
        }

        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            // No decoded image (and no crop frame): nothing to crop, onPostExecute stops there.
            if (params[0] == null) {
                return null;
            }
            // The crop frame is in view coordinates, and inverting the image view's display matrix
            // maps it into bitmap pixels. For example, with scale 0.5 and translation (20, 100), a
            // frame from (120, 200) to (320, 400) maps to (200, 200) to (600, 600), which gives a
            // 400 by 400 crop.
            RectF cropRect = binding.cropPanel.getCropRect();
            Matrix imageMatrix = binding.mainImage.getImageViewMatrix();
            float[] values = new float[9];
            imageMatrix.getValues(values);
            // The values are copied into Matrix3 to compute the inverse, then loaded back into an
            // Android Matrix so mapRect can apply it.
            Matrix3 m3d = new Matrix3(values);
            Matrix3 inverseMatrix = m3d.inverseMatrix();
            Matrix m = new Matrix();
            m.setValues(inverseMatrix.getValues());
            m.mapRect(cropRect);
            // The int casts truncate toward zero, so a frame edge at 200.7 starts the crop at
            // pixel 200.
            return Bitmap.createBitmap(params[0],(int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            dialog.dismiss();
            // A null result comes only from a missing image, and it ends the flow once the dialog
            // is dismissed.
            if(result == null){
                return;
            }
            // The crop is written to the gallery as a JPG named by the current time. OCR reads
            // that saved file and is skipped if no path comes back.
            String path = VtbFileUtil.saveImageToGalleryJPG(mContext, result, "dearxy", VTBTimeUtils.currentDateParserLong()+".jpg", true);
            if(!StringUtils.isEmpty(path)){
                getOcrResult(form, to, new File(path));
            }

        }
    }


    private void initClient() {
        ocrClient = OcrClientFactory.create(this,
                "YOUR_APP_ID",
                "YOUR_SECURITY_KEY");
    }

    /**
     * Builds a new client, shows the loading dialog and compresses the file first. The OCR call is
     * made only from the compression success callback, and the dialog is hidden either on a
     * compression error or after any OCR result.
     */
    private void getOcrResult(String form, String to, File file) {
        initClient();
        showLoadingDialog();
        // ignoreBy(100) lets files under about 100 KB through without compression.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File compressedFile) {
                        ocrClient.getOcrResult(form, to, compressedFile, new OcrCallback() {
                            @Override
                            public void onOcrResult(OcrResult result) {
                                LogUtil.d("----------", result.toString());

                                // Error 0 is success. 69006 has its own toast, and every other
                                // code gets the generic nothing-recognised toast.
                                switch (result.getError()){
                                    case 0:{

                                        List<OcrContent> contentList = result.getContents();
                                        String src = "";
                                        String dst = "";
                                        // Each content block adds its text plus a newline, so
                                        // blocks A and B give "A\nB\n". An empty list yields two
                                        // empty strings, and the result screen still opens.
                                        for(int i=0;i<contentList.size();i++){
                                            OcrContent ocrContent = contentList.get(i);
                                            dst = dst+ocrContent.getDst()+"\n";
                                            src = src+ocrContent.getSrc()+"\n";
                                        }

                                        onOcrSuccess(src, dst);

                                        break;
                                    }
                                    case 69006:{
                                        ToastUtils.showShort("图片像素错误");
                                        break;
                                    }
                                    default:
                                    {
                                        ToastUtils.showShort("我什么也没识别到....");
                                        break;
                                    }
                                }

                                // Runs after every branch, including success, where the result
                                // screen has already been requested.
                                hideLoadingDialog();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                        hideLoadingDialog();
                    }
                }).launch();    // 启动压缩

    }

    /**
     * TextShowActivity reads the recognised and the translated text under the keys "from" and "to".
     */
    private void onOcrSuccess(String src, String dst){
        Bundle b = new Bundle();
        b.putString("from", src);
        b.putString("to", dst);
        skipAct(TextShowActivity.class, b);
    }

}
