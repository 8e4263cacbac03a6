/*
 * Writes PNG bitmaps to timestamp- or task-named files in the external cache, and copies a cached
 * file or a bitmap into the shared image collection through MediaStore. Each save inserts an
 * entry, writes the bytes, then on Android 10+ clears the pending flag; the returned Uri can be
 * handed to shareImage.
 */
package com.evrimex.stablediffusion.tools

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import java.io.File
import java.io.FileOutputStream

/**
 * True from Android 10 (API 29) on, where both save paths use the primary-volume collection and
 * the pending flag.
 */
val UPQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

fun Context.cacheAIImage(imageBitmap: ImageBitmap): String {
    // The name comes from the current millisecond, so two calls within the same millisecond share
    // one file and the later write overwrites it.
    val file = File(externalCacheDir, "PS_AI_${System.currentTimeMillis()}.png")
    if (!file.isFile) {
        file.createNewFile()
    }
    file.outputStream().use { out ->
        imageBitmap
            .asAndroidBitmap()
            .compress(Bitmap.CompressFormat.PNG, 100, out)
    }
    return file.absolutePath
}

fun Context.createCacheTaskImageFile(taskId: Long, index: Int): File {
    // The same taskId and index always give the same path, so an existing file is returned as it
    // is and only a missing one is created empty.
    val file = File(externalCacheDir, "${taskId}_$index.png")
    if (!file.isFile) {
        file.createNewFile()
    }
    return file
}

fun Context.downloadImage(cacheImage: String): Uri {
    val collection = if (UPQ) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    val item = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "PS${System.currentTimeMillis()}.png")
        if (UPQ) {
            // Hides the new entry from other apps until the flag is reset to 0 after the copy.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
    }

    val imageUri = contentResolver.insert(collection, item) ?: throw Throwable("Save Image Error")

    val pfd = contentResolver.openFileDescriptor(imageUri, "w", null)

    // With a null descriptor nothing is copied, yet the entry is still released and its Uri
    // returned.
    pfd?.use {
        val outStream = FileOutputStream(it.fileDescriptor)
        File(cacheImage).inputStream().use { inStream ->
            inStream.copyTo(outStream)
        }
    }

    if (UPQ) {
        item.clear()
        // Clearing first means the update sends only IS_PENDING and leaves the inserted display
        // name alone.
        item.put(MediaStore.Images.Media.IS_PENDING, 0)
        contentResolver.update(imageUri, item, null, null)
    }

    return imageUri
}

fun Context.downloadImage(image: ImageBitmap): Uri {
    val collection = if (UPQ) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    val item = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "PS_AI_${System.currentTimeMillis()}.png")
        if (UPQ) {
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
    }

    val imageUri = contentResolver.insert(collection, item) ?: throw Throwable("Save Image Error")

    val pfd = contentResolver.openFileDescriptor(imageUri, "w", null)

    pfd?.use {
        val outStream = FileOutputStream(it.fileDescriptor)
        image.asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, outStream)
    }

    if (UPQ) {
        item.clear()
        item.put(MediaStore.Images.Media.IS_PENDING, 0)
        contentResolver.update(imageUri, item, null, null)
    }

    return imageUri
}

fun Context.shareImage(uri: Uri) {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND_MULTIPLE
        // Wrapped in a one-element list because ACTION_SEND_MULTIPLE reads EXTRA_STREAM as a list
        // of Uris.
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf<Uri>(uri))
        type = "image/png"
    }
    startActivity(Intent.createChooser(intent, "分享编辑图片"))
}
