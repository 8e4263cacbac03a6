package com.selvarex.ps.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File

/** A new PNG file name, "PS<time>.png". */
private fun pngName() = "PS${System.currentTimeMillis()}.png"

/** A new PNG file in the app's external cache, where the editors write their results. */
fun Context.createExternalCachePNG(): File {
    val dir = externalCacheDir ?: cacheDir
    dir.mkdirs()
    return File(dir, pngName())
}

/** A new PNG file in the public DCIM folder, where saved pictures go. */
fun createDCIMPNG(): File {
    val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "PS")
    dir.mkdirs()
    return File(dir, pngName())
}

/** Lets the media store know of the saved PNG, so galleries show it. */
fun updatePNG(context: Context, path: String) {
    MediaScannerConnection.scanFile(context, arrayOf(path), arrayOf("image/png"), null)
}

/** The picture at [path] decoded at about the screen width, for editing previews. */
fun obtainPreviewBitmap(path: String): Bitmap {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, options)
    var sample = 1
    while (options.outWidth / (sample * 2) >= screenWidth) sample *= 2
    options.inJustDecodeBounds = false
    options.inSampleSize = sample
    return BitmapFactory.decodeFile(path, options)
}
