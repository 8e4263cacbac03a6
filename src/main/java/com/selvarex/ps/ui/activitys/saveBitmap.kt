/*
 * Writes the bitmap as a PNG into Constants.outPutPath and returns FileUtils' success flag.
 */
package com.selvarex.ps.ui.activitys

import android.graphics.Bitmap

import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.FileUtils

internal fun TextModifyActivity.saveBitmap(bitmap: Bitmap, fileName: String): Boolean {
    return FileUtils.savePhotoToSDCard(mContext, bitmap, Constants.outPutPath, fileName, "png")
}
