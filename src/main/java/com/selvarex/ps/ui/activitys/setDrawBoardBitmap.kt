/*
 * Replaces only the draw board's image, leaving the main image view unchanged.
 */
package com.selvarex.ps.ui.activitys

import android.graphics.Bitmap

internal fun TextModifyActivity.setDrawBoardBitmap(bitmap: Bitmap) {
    viewBinding.drawBoardView.setImageBitmap(bitmap)
}
