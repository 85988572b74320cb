// Stand-in for RangeSeekBar's thumb (no registry serves the RangeSeekBar library): holds the thumb's value.
package com.jaygoo.widget;

public class SeekBar {
    float progress;

    public float getProgress() {
        return progress;
    }
}
