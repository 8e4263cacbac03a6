package com.selvarex.ps.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

/** A sticker that shows a text; the caller sets its text, typeface and colour on tv_main. */
class StickerTextView(context: Context) : StickerView(context) {

    @JvmField
    var tv_main: TextView? = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 24f
        setTextColor(Color.WHITE)
        setAutoSizeTextTypeUniformWithConfiguration(8, 96, 2, android.util.TypedValue.COMPLEX_UNIT_SP)
    }

    init {
        setMainView(tv_main!!)
    }
}
