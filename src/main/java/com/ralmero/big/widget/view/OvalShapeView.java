/*
 * Draws a green oval from a ShapeDrawable on a software layer, at fixed bounds that do not follow
 * the view's own size.
 */
package com.ralmero.big.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

public class OvalShapeView extends View {

    private ShapeDrawable shapeDrawable;

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        shapeDrawable = new ShapeDrawable(new OvalShape());
        // These bounds give a 150 by 50 pixel oval whose top-left corner sits 50 pixels in from
        // the view's top-left corner.
        shapeDrawable.setBounds(new Rect(50, 50, 200, 100));
        shapeDrawable.getPaint().setColor(Color.GREEN);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // 绘制边界从(50,50)到(200,100)的椭圆

        shapeDrawable.draw(canvas);

    }


    /**
     * Every constructor ends in init, so shapeDrawable is set before onDraw can run.
     */
    public OvalShapeView(Context context) {

        super(context);

        init();
    }


    public OvalShapeView(Context context, AttributeSet attrs) {

        super(context, attrs);

        init();

    }


    public OvalShapeView(Context context, AttributeSet attrs,

                         int defStyle) {

        super(context, attrs, defStyle);

        init();

    }


}
