// Stand-in for the image-edit library's CropImageView (no registry serves it): a crop frame moved and resized by touch.
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private static final float MIN = 40, TOUCH = 40, MARK = 30;
    private final RectF mCrop = new RectF(), mBounds = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mMove, mLeft, mTop, mRight, mBottom;
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the frame and the bounds it may not leave. */
    public void setCropRect(RectF rect) {
        mCrop.set(rect);
        mBounds.set(rect);
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(mCrop);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = mCrop;
        if (r.isEmpty()) {
            return;
        }
        int w = getWidth(), h = getHeight();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawRect(0, 0, w, r.top, mPaint);
        canvas.drawRect(0, r.bottom, w, h, mPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, mPaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStrokeWidth(2);
        canvas.drawRect(r, mPaint);
        mPaint.setStrokeWidth(8);
        for (int i = 0; i < 4; i++) {
            boolean left = i < 2, top = i % 2 == 0;
            float x = left ? r.left : r.right, y = top ? r.top : r.bottom;
            canvas.drawLine(x, y, x + (left ? MARK : -MARK), y, mPaint);
            canvas.drawLine(x, y, x, y + (top ? MARK : -MARK), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        RectF r = mCrop, b = mBounds;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the nearest corner is grabbed when both its edges are near, otherwise the inside moves the frame
                float dl = Math.abs(x - r.left), dr = Math.abs(x - r.right), dt = Math.abs(y - r.top), db = Math.abs(y - r.bottom);
                mLeft = dl < TOUCH && dl <= dr;
                mRight = !mLeft && dr < TOUCH;
                mTop = dt < TOUCH && dt <= db;
                mBottom = !mTop && db < TOUCH;
                if (!(mLeft || mRight) || !(mTop || mBottom)) {
                    mLeft = mRight = mTop = mBottom = false;
                }
                mMove = !mLeft && !mRight && r.contains(x, y);
                mLastX = x;
                mLastY = y;
                return mMove || mLeft || mRight;
            case MotionEvent.ACTION_MOVE:
                if (mMove) {
                    r.offset(clamp(x - mLastX, b.left - r.left, b.right - r.right),
                            clamp(y - mLastY, b.top - r.top, b.bottom - r.bottom));
                } else {
                    if (mLeft) r.left = clamp(x, b.left, r.right - MIN);
                    if (mRight) r.right = clamp(x, r.left + MIN, b.right);
                    if (mTop) r.top = clamp(y, b.top, r.bottom - MIN);
                    if (mBottom) r.bottom = clamp(y, r.top + MIN, b.bottom);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                break;
        }
        return true;
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
