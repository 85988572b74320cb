/*
 * Draggable magnifier lens added over an activity's content frame. On its first draw it paints the
 * content frame into a bitmap, leaving itself out. It then shows that bitmap inside a circle,
 * shifted so the lens centre shows the point beneath it and scaled by the current factor, with a
 * tinted disc and ring on top. The snapshot is kept until restartGroup or closeViewToRoot drops
 * it.
 */
package com.ralmero.big.widget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 放大镜：浮在 Activity 内容之上的圆形镜片，按倍数放大镜片下方的内容，可拖动。
 */
public class MagnifierView extends View {

    private static final float RING_WIDTH = 6f;

    private final ViewGroup root;
    private final int color;
    private final int alpha;
    private float scale;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    /**
     * 不含镜片本身的内容快照，为 null 时下次绘制重新截取。
     */
    private Bitmap snapshot;
    /**
     * True only while the snapshot is being taken, when root.draw re-enters onDraw for this view.
     */
    private boolean snapping;
    private float lastX, lastY;

    private MagnifierView(Builder builder) {
        super(builder.context);
        // Requires an Activity context. The view lives in the content frame, which is why its
        // layout params are FrameLayout ones.
        root = ((Activity) builder.context).findViewById(android.R.id.content);
        color = builder.color;
        alpha = builder.alpha;
        scale = builder.scale;
        setLayoutParams(new FrameLayout.LayoutParams(builder.width, builder.height));
        setX(builder.left);
        setY(builder.top);
    }

    public void startViewToRoot() {
        if (getParent() == null) {
            // Prevents a second addView, which throws when the view already has a parent.
            root.addView(this);
        }
    }

    public void closeViewToRoot() {
        root.removeView(this);
        snapshot = null;
    }

    /**
     * 内容变化后调用：丢弃快照并重绘。
     */
    public void restartGroup() {
        snapshot = null;
        invalidate();
    }

    public void setScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        clip.reset();
        // The circle is centred and uses the shorter side, so a non-square view still gets a round
        // lens.
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 截取快照时自身不画
        if (snapping || root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        if (snapshot == null) {
            // createBitmap throws on a zero width or height, which the early return prevents. The
            // bitmap covers the whole content frame.
            snapshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            snapping = true;
            root.draw(new Canvas(snapshot));
            snapping = false;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        canvas.save();
        canvas.clipPath(clip);
        // 镜片中心对准内容中的同一点，再按倍数放大
        canvas.translate(cx, cy);
        canvas.scale(scale, scale);
        // Example: a 200×200 lens at x 100, y 300 with scale 2 has its centre at 100,100. Content
        // point 210,400 moves to 10,0, scales to 20,0 and lands at 120,100, so 10 pixels off
        // centre appear 20 off.
        canvas.translate(-(getX() + cx), -(getY() + cy));
        canvas.drawBitmap(snapshot, 0, 0, bitmapPaint);
        canvas.restore();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // setAlpha must follow setColor, because setColor also sets alpha from the colour.
        paint.setAlpha(alpha);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(RING_WIDTH);
        paint.setAlpha(255);
        // Inset by half the stroke width so the whole ring stays inside the view bounds.
        canvas.drawCircle(cx, cy, r - RING_WIDTH / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates do not shift when the view moves under the finger, so the
                // deltas stay correct.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                invalidate();
                break;
        }
        // Returning true for every event keeps move events arriving after ACTION_DOWN.
        return true;
    }

    public static class Builder {
        private final Context context;
        private int left, top, width, height, alpha;
        private float scale;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder intiLT(int left, int top) {
            this.left = left;
            this.top = top;
            return this;
        }

        public Builder viewWH(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        /**
         * 镜片上一层淡色的不透明度 0-255。
         */
        public Builder alpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        /**
         * Color.parseColor throws IllegalArgumentException on an unknown colour string.
         */
        public Builder color(String color) {
            this.color = Color.parseColor(color);
            return this;
        }

        public MagnifierView build() {
            return new MagnifierView(this);
        }
    }
}
