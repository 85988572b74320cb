// Stand-in for the image-edit library's ImageViewTouch (no registry serves it): pinch zoom on the fitted image.
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ImageViewTouch extends ImageViewTouchBase {
    private boolean mScaleEnabled = true;
    private final ScaleGestureDetector mDetector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                Matrix m = new Matrix(getImageMatrix());
                float f = detector.getScaleFactor();
                m.postScale(f, f, detector.getFocusX() - getPaddingLeft(), detector.getFocusY() - getPaddingTop());
                setImageMatrix(m);
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With scaling on, every touch goes only to the pinch detector, so there is no panning,
        // double-tap zoom or zoom limit as in the library's ImageViewTouch.
        return mScaleEnabled ? mDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }
}
