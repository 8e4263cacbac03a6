package com.base.lib_base.tools;

import android.content.Context;

public class CommonUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
