// Stand-in for the RangeSeekBar slider (no registry serves it): one thumb over [min, max], set by touch or code.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private float mMin = 0, mMax = 100;
    private final SeekBar mLeft = new SeekBar();
    private OnRangeChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * This stub reads no XML attributes, so the range stays 0 to 100 until setRange is called,
     * unlike the RangeSeekBar library, which reads its rsb_ attributes such as min, max and mode
     * from attrs.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setRange(float min, float max) {
        mMin = min;
        mMax = max;
        mLeft.progress = clamp(mLeft.progress);
        invalidate();
    }

    public void setProgress(float value) {
        set(value, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    public SeekBar getLeftSeekBar() {
        return mLeft;
    }

    private float clamp(float v) {
        return Math.max(mMin, Math.min(mMax, v));
    }

    private void set(float value, boolean fromUser) {
        mLeft.progress = clamp(value);
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeft.progress, mMax, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (28 * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f, end = getWidth() - r;
        float x = r + (end - r) * (mLeft.progress - mMin) / (mMax - mMin);
        mPaint.setStrokeWidth(r / 2);
        mPaint.setColor(0xFFCCCCCC);
        canvas.drawLine(r, r, end, r, mPaint);
        mPaint.setColor(0xFF00A77F);
        canvas.drawLine(r, r, x, r, mPaint);
        canvas.drawCircle(x, r, r, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(x, r, r * 0.6f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && mListener != null) {
            mListener.onStartTrackingTouch(this, true);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float r = getHeight() / 2f;
            set(mMin + (mMax - mMin) * (event.getX() - r) / (getWidth() - 2 * r), true);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mListener != null) {
            mListener.onStopTrackingTouch(this, true);
        }
        return true;
    }
}
