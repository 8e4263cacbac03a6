package com.selvarex.lib_base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The screens' title bar: a back image and a title text laid out in it. */
public class FontLayout extends RelativeLayout {
    public FontLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
