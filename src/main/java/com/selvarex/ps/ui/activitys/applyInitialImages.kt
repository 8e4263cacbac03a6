/*
 * Puts the stored imageBitmap in the image view and the given bitmap on the draw board.
 */
package com.selvarex.ps.ui.activitys

import android.graphics.Bitmap

internal fun TextModifyActivity.applyInitialImages(drawBoardBitmap: Bitmap) {
    viewBinding.imageView.setImageBitmap(imageBitmap)
    viewBinding.drawBoardView.setImageBitmap(drawBoardBitmap)
}
