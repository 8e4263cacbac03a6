package com.selvarex.ps.tools

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.widget.HorizontalScrollView
import androidx.core.widget.NestedScrollView
import java.io.File
import java.io.FileOutputStream

/** Files of the activity screens: saves into a folder or the cache, view captures, upright decodes. */
object FileUtils {
    /** Writes [bmp] to dir/name.ext (png, webp or jpg by [ext]) and has the media scanner index it; no bitmap, no file. */
    fun savePhotoToSDCard(ctx: Context, bmp: Bitmap?, dir: String, name: String, ext: String): Boolean =
        runCatching {
            requireNotNull(bmp)
            val file = File(dir, "$name.$ext")
            file.parentFile?.mkdirs()
            check(FileOutputStream(file).use { bmp.compress(format(ext), 100, it) })
            MediaScannerConnection.scanFile(ctx, arrayOf(file.absolutePath), null, null)
            true
        }.getOrDefault(false)

    /** A PNG of [bmp] named [name] in the cache folder; its path, or null when it can't be written. */
    fun saveBitmapToCache(ctx: Context, bmp: Bitmap, name: String): String? = runCatching {
        val file = File(ctx.cacheDir, name)
        check(FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) })
        file.absolutePath
    }.getOrNull()

    /** What [view] shows, at its laid-out size. */
    fun getViewBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** The whole strip of a horizontal scroll view (its child's full width) on white. */
    fun getHorizontalScrollViewBitmap(view: HorizontalScrollView, callback: (Bitmap?) -> Unit) =
        view.post { callback(scrolledBitmap(view)) }

    /** The whole column of a nested scroll view (its child's full height) on white. */
    fun getNestedScrollViewBitmap(view: NestedScrollView, callback: (Bitmap?) -> Unit) =
        view.post { callback(scrolledBitmap(view)) }

    private fun scrolledBitmap(view: android.view.ViewGroup): Bitmap? {
        val child = view.getChildAt(0) ?: return null
        if (child.width <= 0 || child.height <= 0) return null
        val bitmap = Bitmap.createBitmap(child.width, child.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        child.draw(canvas)
        return bitmap
    }

    /** The photo at [path] turned upright by its EXIF orientation; null when it doesn't decode. */
    fun correctImageRotation(path: String): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val degrees = runCatching {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        }.getOrDefault(0f)
        if (degrees == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** The file path behind a content or file [uri] (MediaStore's DATA column), or null. */
    fun getPath(ctx: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        var target = uri
        if (DocumentsContract.isDocumentUri(ctx, uri) && uri.authority == "com.android.providers.media.documents") {
            val (type, id) = DocumentsContract.getDocumentId(uri).split(":", limit = 2)
            val base = when (type) {
                "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            target = ContentUris.withAppendedId(base, id.toLong())
        }
        return runCatching {
            ctx.contentResolver.query(target, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull()
    }

    private fun format(ext: String) = when (ext.lowercase()) {
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }
}
