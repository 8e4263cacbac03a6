/*
 * Shows a ColorPalette in a dialog at full width and content height that closes on an outside tap;
 * the listener is handed straight on to the palette, and the dialog itself does not dismiss when a
 * colour is picked.
 */
package com.selvarex.ps.tools.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.selvarex.ps.tools.color.ColorPalette

/** 颜色选择弹窗：一个 [ColorPalette]，每次选色交给监听器。 */
class ColorSelectDialog(context: Context) : Dialog(context) {
    private val palette = ColorPalette(context)

    init {
        setContentView(palette, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setCanceledOnTouchOutside(true)
    }

    fun setOnColorSelectListener(listener: ColorPalette.OnColorSelectListener) {
        palette.setOnColorSelectListener(listener)
    }
}
