/*
 * Handles a finished download by re-enabling erase confirm and closing any loading dialog. It then
 * decodes the file, stores it as the activity's current image, and resets the draw board.
 */
package com.selvarex.ps.ui.activitys

import android.graphics.BitmapFactory

import com.base.lib_base.tools.ToastUtils

import java.io.File

internal fun TextModifyActivity.showDownloadSuccess(drawBoardImgFile: File) {
    viewBinding.eraseConfirmClick.isClickable = true
    loadDialog?.cancel()

    // A missing or undecodable file shows the failure toast and leaves the current image
    // unchanged.
    if (!drawBoardImgFile.exists()) {
        ToastUtils.showToast(mContext, "\u5904\u7406\u5931\u8d25...")
        return
    }

    val bitmap = BitmapFactory.decodeFile(drawBoardImgFile.absolutePath)
    if (bitmap == null) {
        ToastUtils.showToast(mContext, "\u5904\u7406\u5931\u8d25...")
        return
    }

    // The image and its path are updated only after decoding succeeds.
    imageBitmap = bitmap
    drawingImagePath = drawBoardImgFile.absolutePath

    viewBinding.imageView.setImageBitmap(bitmap)
    resetDrawBoard()
}
