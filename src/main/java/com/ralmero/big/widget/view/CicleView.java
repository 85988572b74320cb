/*
 * Draws a filled, anti-aliased circle centred in the view, with its colour and radius read from
 * the Cicle_View styleable attributes and its colour changeable later through setColor.
 */
package com.ralmero.big.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.ralmero.big.R;

public class CicleView extends View {
    private Paint paint;

    private int mColor = Color.WHITE;

    private int radius = 10;

    public CicleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Chains through the two- and three-argument constructors, and each of them also calls init,
     * so on this path the attributes are read three times.
     */
    public CicleView(Context context) {
        this(context, null);
        init(context,null);
    }


    public CicleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Index 0 of the styleable gives the colour and index 1 gives the radius in whole pixels;
        // unset entries keep white and 10.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.Cicle_View);
        mColor = typedArray.getColor(0, mColor);
        radius = typedArray.getDimensionPixelOffset(1, radius);
        typedArray.recycle();


    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // A new Paint is built on every draw, so it always uses the current mColor; the centre
        // uses integer halves, so a view 21 pixels wide centres at x 10.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(mColor);// 设置圆的颜色
        paint.setStyle(Paint.Style.FILL);// 设置实心
        paint.setStrokeWidth(8);// 设置线宽
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);// 画出实心圆
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

}
