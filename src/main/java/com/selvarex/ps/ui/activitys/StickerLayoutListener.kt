/*
 * Waits for the sticker view to get a nonzero width and height, then unregisters itself and runs
 * the action once.
 */
package com.selvarex.ps.ui.activitys

import android.view.View
import android.view.ViewTreeObserver

private class StickerLayoutListener(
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
