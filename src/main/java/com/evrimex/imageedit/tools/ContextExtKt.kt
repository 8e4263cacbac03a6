/*
 * Context and ContentResolver helpers that open a content stream without throwing, create named
 * image files in the app's external cache directory, and hand one image to a share chooser.
 */
package com.evrimex.imageedit.tools

import android.content.Context
import android.content.Intent
import android.content.ContentResolver
import android.net.Uri
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger
import java.io.File
import java.io.IOException
import java.io.InputStream

private val logger: Logger = ConcentrateLogger.logger {}

/**
 * Any exception from opening is logged with its stack trace and becomes null, so callers only need
 * a null check.
 */
fun ContentResolver.tryOpenInputStream(uri: Uri): InputStream? = runCatching {
    openInputStream(uri)
}.onFailure {
    logger.error { it.stackTraceToString() }
}.getOrNull()

@Throws(IOException::class)
fun Context.createJPG(name: String = "PS${System.currentTimeMillis()}"): File {
    // Default names come from the clock, so two calls in the same millisecond get one file; an
    // existing file is reused as is.
    return File(externalCacheDir, "$name.jpg").apply {
        if (!isFile) {
            createNewFile()
        }
    }
}

fun Context.createPNG(name: String = "PS${System.currentTimeMillis()}"): File {
    return File(externalCacheDir, "$name.png").apply {
        if (!isFile) {
            createNewFile()
        }
    }
}

@Throws(IOException::class)
fun Context.createWebP(name: String = "PS${System.currentTimeMillis()}"): File {
    return File(externalCacheDir, "$name.webp").apply {
        if (!isFile) {
            createNewFile()
        }
    }
}

/**
 * The single uri goes out through the multiple-item send action as a one-element list typed PNG.
 */
fun Context.shareImage(uri: Uri) {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND_MULTIPLE
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(uri))
        type = "image/png"
    }
    startActivity(
        Intent.createChooser(
            intent,
            "分享编辑图片"
        )
    )
}
