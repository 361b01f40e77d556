/*
 * Converts dp to pixels with the system display density, rounding to nearest; for example 10 dp at
 * density 2.75 gives 27.5 + 0.5, so 28 px.
 */
package com.example.tellwin.utils;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class PixelUtil {

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
