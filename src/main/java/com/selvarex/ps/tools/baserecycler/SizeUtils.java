/*
 * Converts dp to pixels with the system density, adding 0.5 to round: 10 dp at density 2.75 gives
 * 28.
 */
package com.selvarex.ps.tools.baserecycler;

import android.content.res.Resources;

public class SizeUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
