/*
 * Shows an image decoded from the "path" extra, lets the user switch between bottom panels,
 * applies filters from a string array on a background task, and saves the rendered workspace as a
 * JPEG. The decoded original in mBitmap is never altered by filtering; each filter runs on a copy,
 * and the latest result is kept in fliterBit. The mv field is built in initView and then used by
 * the seek-bar listener, the panel tabs and both filter paths, so those handlers rely on initView
 * having run first. The tag field remembers the highlighted tab so that repeated selections are
 * skipped.
 */
package com.ralmero.big.ui.mime.bitmap;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.ralmero.big.R;
import com.ralmero.big.databinding.ActivityBitmapEnlargeBinding;
import com.ralmero.big.ui.mime.toText.ToTextActivity;
import com.ralmero.big.utils.VTBTimeUtils;
import com.ralmero.big.widget.view.MagnifierView;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

/**
 * 图片放大
 */
public class BitmapEnlargeActivity extends BaseActivity<ActivityBitmapEnlargeBinding, BasePresenter> {

    /**
     * mBitmap stays the unmodified original so that filter 0 can restore it. fliterBit holds the
     * one filtered result currently shown, and it is recycled whenever a newer result replaces it.
     */
    private Bitmap mBitmap, fliterBit;
    private String mUrl;
    private MagnifierView mv;
    private MagnifierView.Builder mvBuilder;
    /**
     * Starts at -1, which matches no tab, so the first selected call always repaints the icons.
     */
    private int tag = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_bitmap_enlarge);
    }

    @Override
    public void initView() {
        mUrl = getIntent().getStringExtra("path");
        // decodeFile returns null for a missing or undecodable file; in that case onShow is
        // skipped and mainImage stays empty.
        mBitmap = BitmapFactory.decodeFile(mUrl);
        if (null != mBitmap) {
            onShow();
        }
        setUpFliters();
        mvBuilder = new MagnifierView.Builder(mContext);
        mv = mvBuilder.intiLT(100, 200)
                .viewWH(320, 320)
                .scale(2f)
                .alpha(6)
                .color("#ff00ff")
                .build();

        // The slider runs from 1 to 10 and starts at 2, the same value passed to scale(2f) above,
        // so the thumb matches the builder's initial setting.
        binding.rsb02.setRange(1, 10);
        binding.rsb02.setProgress(2);
    }

    public void onShow() {
        binding.mainImage.setImageBitmap(mBitmap);
        binding.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        binding.mainImage.setScaleEnabled(false);

        // Posting delays the call until after layout, when getBitmapRect gives the fitted image
        // bounds. If it ran earlier, the crop panel could receive a rect taken before the view was
        // sized.
        binding.mainImage.post(new Runnable() {
            @Override
            public void run() {
                RectF rectF = binding.mainImage.getBitmapRect();
                binding.cropPanel.setCropRect(rectF);
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        binding.rsb02.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                try {
                    // The left thumb's value, anywhere from 1 to 10, goes straight to mv.setScale.
                    // Any exception is logged and swallowed so that dragging never crashes the
                    // screen.
                    mv.setScale(leftValue);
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
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_01:
                // 保存
                PermissionManager.requestPermissions(mContext, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean request) {
                        if (request) {
                            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
                                @Override
                                public void confirm() {
                                    VTBEventMgr.getInstance().statEventCommon(BitmapEnlargeActivity.this, new VTBEventMgr.EventCallback() {
                                        @Override
                                        public void eventFinish() {
                                            saveImage();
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
            case R.id.ll_02:
                // 放大
                selected(2);
                // The zoom tab hides the crop panel and shows con02 while hiding con03. The ll_03
                // case below does the reverse.
                mv.startViewToRoot();
                binding.cropPanel.setVisibility(View.GONE);
                binding.con02.setVisibility(View.VISIBLE);
                binding.con03.setVisibility(View.GONE);
                break;
            case R.id.ll_03:
                selected(3);
                mv.closeViewToRoot();
                binding.cropPanel.setVisibility(View.GONE);
                binding.con02.setVisibility(View.GONE);
                binding.con03.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_04:
                // Passes on the original file path, not the edited image, so ToTextActivity
                // receives the unfiltered source.
                Bundle bundle = new Bundle();
                bundle.putString("path", mUrl);
                skipAct(ToTextActivity.class, bundle);
                break;
        }
    }

    /**
     * 保存图片
     * 就是把当前的这个view保存到图片里面
     */
    private void saveImage() {
        // Captures workSpace as it is currently laid out, so any filter or panel state visible on
        // screen ends up in the file.
        Bitmap bitmap = loadBitmapFromView(binding.workSpace);
        if (null == bitmap)
            return;

        // The file name is VTBTimeUtils.currentDateParserLong() followed by ".jpg". A null return
        // from the save call is treated as failure.
        String path = VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap, "dearxy",
                VTBTimeUtils.currentDateParserLong() + ".jpg", true);
        LogUtil.e("-------------", "" + path);
        if (null == path) {
            ToastUtils.showShort("保存失败");
            return;
        }

        ToastUtils.showShort("保存成功");
    }

    /**
     * view生成图片
     */
    private Bitmap loadBitmapFromView(View v) {
        // The bitmap size is taken from the view's current size. For example, a 1080×1920 view
        // with ARGB_8888 at 4 bytes per pixel needs about 8.3 MB.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Filling with white first means transparent areas become white in the JPEG instead of
        // black.
        c.drawColor(Color.WHITE);
        // Re-lays the view at the origin with its own size, so that it draws from the bitmap's
        // top-left corner.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    private void selected(int type) {
        // Re-selecting the current tab returns early, which avoids reloading eight resources. Each
        // case highlights exactly one icon and text in green and resets the other three to white.
        if (type == tag)
            return;

        tag = type;
        switch (type) {
            case 1:
                binding.iv01.setImageResource(R.mipmap.aa_tpfd_xz1);
                binding.iv02.setImageResource(R.mipmap.aa_tpfd_fd);
                binding.iv03.setImageResource(R.mipmap.aa_tpfd_lj);
                binding.iv04.setImageResource(R.mipmap.aa_tpfd_sbwz);
                binding.tv01.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreenA7F));
                binding.tv02.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
                binding.tv03.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
                binding.tv04.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
                break;
            case 2:
                binding.iv01.setImageResource(R.mipmap.aa_tpfd_xz);
                binding.iv02.setImageResource(R.mipmap.aa_tpfd_fd1);
                binding.iv03.setImageResource(R.mipmap.aa_tpfd_lj);
                binding.iv04.setImageResource(R.mipmap.aa_tpfd_sbwz);
                binding.tv01.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
                binding.tv02.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreenA7F));
                binding.tv03.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
                binding.tv04.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
                break;
            case 3:
                binding.iv01.setImageResource(R.mipmap.aa_tpfd_xz);
                binding.iv02.setImageResource(R.mipmap.aa_tpfd_fd);
                binding.iv03.setImageResource(R.mipmap.aa_tpfd_lj1);
                binding.iv04.setImageResource(R.mipmap.aa_tpfd_sbwz);
                binding.tv01.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
                binding.tv02.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
                binding.tv03.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreenA7F));
                binding.tv04.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
                break;
            case 4:
                binding.iv01.setImageResource(R.mipmap.aa_tpfd_xz);
                binding.iv02.setImageResource(R.mipmap.aa_tpfd_fd);
                binding.iv03.setImageResource(R.mipmap.aa_tpfd_lj);
                binding.iv04.setImageResource(R.mipmap.aa_tpfd_sbwz1);
                binding.tv01.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
                binding.tv02.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
                binding.tv03.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
                binding.tv04.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreenA7F));
                break;
        }
    }

    private String[] fliters;

    private void setUpFliters() {
        // Each entry in R.array.filters becomes one clickable label. The entry's index is the
        // filter type passed on later.
        fliters = getResources().getStringArray(R.array.filters);
        if (fliters == null) {
            return;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = 20;
        params.rightMargin = 20;

        // Clearing the group first means a repeated call rebuilds the labels instead of appending
        // duplicates.
        binding.filterGroup.removeAllViews();
        int len = fliters.length;
        for (int i = 0; i < len; i++) {
            TextView textView = new TextView(mContext);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(20);
            textView.setText(fliters[i]);
            binding.filterGroup.addView(textView, params);

            // Stores the index as an Integer, which FliterClick casts back. For example, the third
            // label gets tag 2 and later runs filterPhoto with type 2.
            textView.setTag(i);
            textView.setOnClickListener(new FliterClick());
        }
    }

    private final class FliterClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final int position = (Integer) v.getTag();
            // Index 0 shows the original bitmap directly without starting a task. Every other
            // index starts a new ProcessingImage, since an AsyncTask instance can be executed only
            // once.
            if (position == 0) {
                binding.mainImage.setImageBitmap(mBitmap);
                mv.restartGroup();
                return;
            } else {
                new ProcessingImage().execute(position);
            }
        }
    }

    private final class ProcessingImage extends AsyncTask<Integer, Void, Bitmap> {
        private Bitmap srcBitmap;
        private Dialog dialog;

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // Runs off the UI thread. The index from FliterClick is used as the PhotoProcessing
            // filter type.
            int type = params[0];
            // No decoded original: nothing to filter, onPostExecute keeps the current image.
            if (mBitmap == null) {
                return null;
            }

            if (srcBitmap != null && !srcBitmap.isRecycled()) {
                srcBitmap.recycle();
            }

            // Filters a mutable ARGB_8888 copy, so mBitmap keeps its original pixels for the reset
            // path and for later filters. Each filter therefore starts from the original, not from
            // the previous result.
            srcBitmap = Bitmap.createBitmap(mBitmap.copy(Bitmap.Config.ARGB_8888, true));
            return PhotoProcessing.filterPhoto(srcBitmap, type);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // onPreExecute creates the dialog before the task runs, so it exists in every
            // cancellation and completion path that dismisses it here.
            dialog.dismiss();
        }

        @Override
        protected void onCancelled(Bitmap result) {
            super.onCancelled(result);
            dialog.dismiss();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // The loading dialog is dismissed before the null check, so a failed or skipped filter
            // still closes it.
            dialog.dismiss();

            if (result == null) {
                return;
            }

            // The previous filtered bitmap is released only when a new result arrives. The new one
            // is set on mainImage straight away, so the recycled bitmap is no longer displayed.
            if (fliterBit != null && !fliterBit.isRecycled()) {
                fliterBit.recycle();
            }
            fliterBit = result;

            binding.mainImage.setImageBitmap(fliterBit);

            mv.restartGroup();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog comes from the image-edit library's helper, using the R.string.handing
            // message. It is shown on the UI thread before doInBackground starts.
            dialog = com.xinlan.imageeditlibrary.BaseActivity.getLoadingDialog(mContext,
                    R.string.handing, false);
            dialog.show();
        }
    }

}
