/*
 * Checks PlateView, built with either constructor, against its value text, maximum text and
 * pointer rotation. The expected pointer angle is value / 194 × 360 − 60 degrees, and the maximum
 * only ever rises.
 */
package com.ralmero.big;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.ralmero.big.widget.view.PlateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void plateShowsValueMaxAndPointer() {
        PlateView plate = new PlateView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        TextView value = plate.findViewById(R.id.value);
        TextView max = plate.findViewById(R.id.maxvalue);
        View pointer = plate.findViewById(R.id.pointer);
        assertEquals("", value.getText().toString());

        // 97 / 194 × 360 − 60 = 120 degrees. The value is shown with two decimals followed by 分贝,
        // and it also becomes the maximum.
        plate.setValue(97);
        assertEquals("97.00分贝", value.getText().toString());
        assertEquals("MAX:97.00", max.getText().toString());
        assertEquals(120f, pointer.getRotation(), 0.01f);

        plate.setValue(30.005);
        assertEquals("30.00分贝", value.getText().toString());
        assertEquals("MAX:97.00", max.getText().toString());
        float angle = (float) (30.005 / 194) * 360 - 60;
        assertEquals(angle, pointer.getRotation(), 0.01f);

        // Moving from 30.005 to 30.1 is expected to leave both the text and the pointer untouched,
        // while getValue still returns 30.1.
        plate.setValue(30.1);
        assertEquals("30.00分贝", value.getText().toString());
        assertEquals(angle, pointer.getRotation(), 0.001f);
        assertEquals(30.1, plate.getValue(), 0);

        // The code-only constructor is expected to inflate the same layout, so its value text
        // updates the same way.
        PlateView coded = new PlateView(RuntimeEnvironment.getApplication());
        coded.setValue(97);
        assertEquals("97.00分贝", ((TextView) coded.findViewById(R.id.value)).getText().toString());
    }
}
