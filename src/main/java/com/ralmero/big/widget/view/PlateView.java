/*
 * Inflates a dial layout and shows a reading on it. setValue stores the reading and tracks the
 * largest one by magnitude. show turns the pointer image and writes the current and maximum texts,
 * but only once the value has moved more than 0.1 from the one last shown.
 */
package com.ralmero.big.widget.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmero.big.R;

import java.math.BigDecimal;

public class PlateView extends RelativeLayout {

    private ImageView mPanel;
    private ImageView mPointer;
    private double mMaxValue = 0.00;
    private Context mContext;
    private Matrix matrix = new Matrix();
    /**
     * Both start at 50, so the show() call in the constructor changes nothing, and the texts keep
     * whatever the layout gives them.
     */
    private double mLastValue = 50.00;
    private double value = 50.00;

    /**
     * Replaces the maximum without calling show, so the max text changes only on the next redraw.
     */
    public void setmMaxValue(double mMaxValue) {
        this.mMaxValue = mMaxValue;
    }

    public PlateView(Context context) {
        this(context, null);
    }

    private TextView textView;
    private TextView maxTextView;

    public PlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.decibel_layout, this);

        mPanel = this.findViewById(R.id.panel);
        mPointer = this.findViewById(R.id.pointer);

        textView = this.findViewById(R.id.value);
        maxTextView = this.findViewById(R.id.maxvalue);

        this.show();
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        // show() compares against mLastValue, the value last shown, and updates it when it redraws.
        this.value = value;
        // The comparison is by magnitude, so a maximum of -80 stays when 60 arrives.
        if (Math.abs(mMaxValue) < Math.abs(this.value)) {
            mMaxValue = this.value;
        }
        // The pointer turns by value/194*360-60 degrees, so 0 gives -60, 97 gives 120 and 194
        // gives 300.
        this.show();
    }

    /**
     * @description 类似仪表盘的指针表示法，根据当前分贝值计算指针的旋转角度，并显示当前值与最大值
     */
    public void show() {

        //预防刷新太频繁，两次数值差异在0.1 以内就不刷新UI
        if (Math.abs((float) (getValue() - mLastValue)) > 0.10f) {

            //计算角度
            mPointer.setRotation((float) (value / 194) * 360 - 60);

            textView.setText(getValueText(getValue()) + "分贝");
            maxTextView.setText("MAX:" + getValueText(mMaxValue));
            invalidate();
            requestLayout();
            mLastValue = value;
        }
    }

    /**
     * @param v 要显示的数值
     * @return 截取到小数点后两位的字符串
     * @description 保留小数点后两位
     */
    private String getValueText(double v) {
        // Adding 1e-7 ensures at least two digits after the point, so the cut below stays in
        // range: 50.0 becomes 50.0000001 and shows as 50.00.
        String s = BigDecimal.valueOf(v + 0.0000001).toPlainString();
        if (s.contains(".")) {
            s = s.substring(0, s.indexOf(".") + 3);
        }
        return s;
    }

    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel, so 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

}
