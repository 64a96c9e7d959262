/*
 * A plain FrameLayout that layout XML can create through its two-argument constructor, with no
 * behaviour added.
 */
package com.solranex.ui.widget.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The home screen's image slider, under its toolbar. It holds no images yet.
 */
public class SliderImage extends FrameLayout {
    public SliderImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
