/*
 * Writes a bitmap as a PNG into the shared image collection through MediaStore and returns the new
 * item's content uri, with pending-flag handling on Android Q and later.
 */
package com.evrimex.imageedit.tools

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.FileOutputStream

val UPQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

// 保存到系统相册，统一使用 PNG 格式，添加全平台兼容处理
context(Context)
fun saveImageBitmap(currentBitmap: Bitmap): Uri {
    val collection = if (UPQ) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
    val newImageDetails = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "PS${System.currentTimeMillis()}.png")
        // On Q and later the row starts pending so other apps don't see it half-written, and it is
        // cleared after the bytes are written.
        if (UPQ) put(MediaStore.Images.Media.IS_PENDING, 1)
    }

    val insertUri = contentResolver.insert(collection, newImageDetails)
        ?: throw Throwable("Save Image Error")

    // PNG is lossless, so the quality of 0 has no effect; if no descriptor comes back, nothing is
    // written but the uri is still returned.
    contentResolver.openFileDescriptor(insertUri, "w", null)?.use {
        FileOutputStream(it.fileDescriptor).let { outs ->
            currentBitmap.compress(Bitmap.CompressFormat.PNG, 0, outs)
        }
    }
    if (UPQ) {
        newImageDetails.clear()
        newImageDetails.put(MediaStore.Images.Media.IS_PENDING, 0)
        contentResolver.update(insertUri, newImageDetails, null, null)
    }
    return insertUri

}
