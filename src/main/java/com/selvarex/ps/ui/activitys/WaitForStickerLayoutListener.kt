/*
 * A global layout listener that waits until the sticker view has a nonzero width and height, then
 * unregisters itself and runs the action once.
 */
package com.selvarex.ps.ui.activitys

import android.view.View
import android.view.ViewTreeObserver

/**
 * 等待贴纸布局完成的全局布局监听器 - 当贴纸布局尺寸可用时执行回调
 */
class WaitForStickerLayoutListener(
    private val sticker: View,
    private val action: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (sticker.width > 0 && sticker.height > 0) {
            sticker.viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    }

}
