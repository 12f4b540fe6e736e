package com.callario.base;

import android.graphics.Color;

/** Colours given as text. */
public class ColorUtil {

    /** The colour of "#RRGGBB" or "#AARRGGBB". */
    public static int formtColor(String color) {
        return Color.parseColor(color);
    }
}
