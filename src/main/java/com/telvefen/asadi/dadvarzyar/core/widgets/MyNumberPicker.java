package com.telvefen.asadi.dadvarzyar.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** A NumberPicker whose range is set in the layout: {@code min="0" max="10"}. */
public class MyNumberPicker extends NumberPicker {

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(attrs.getAttributeIntValue(null, "min", 0));
        setMaxValue(attrs.getAttributeIntValue(null, "max", 0));
    }
}
