/*
 * Reads image sizes and bitmaps from content Uris, converts between bitmaps and Base64 text, and
 * builds a copy of an image whose alpha comes from a mask. Input streams are opened through
 * tryOpenInputStream, which logs and yields null, so callers fall back to IntSize.Zero, null or an
 * empty string instead of throwing on an unreadable Uri.
 */
package com.evrimex.stablediffusion.tools

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger
import com.google.common.io.ByteStreams
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.math.ceil

private val logger: Logger = ConcentrateLogger.logger { }

/**
 * Catches any Throwable from openInputStream, logs its stack trace and returns null.
 */
fun ContentResolver.tryOpenInputStream(uri: Uri): InputStream? {
    return try {
        openInputStream(uri)
    } catch (e: Throwable) {
        logger.error { e.stackTraceToString() }
        null
    }
}

@Composable
fun getScreenWidth() = with(LocalDensity.current) {
    LocalConfiguration.current.screenWidthDp.dp.toPx()
}

fun Context.getImageSizeFromUri(imageUri: Uri): IntSize {
    return contentResolver.tryOpenInputStream(imageUri)?.use {
        val option = BitmapFactory.Options().apply {
            // Only the header is parsed, so no pixel memory is allocated; decodeStream returns
            // null and just fills outWidth and outHeight.
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeStream(it, null, option)
        IntSize(option.outWidth, option.outHeight)
    } ?: IntSize.Zero
}

fun Context.uriToImageBitmap(uri: Uri, targetSize: Size = Size(1080f, 720f)): Bitmap? {
    // From Android 9 on this branch always returns, so the two-pass BitmapFactory code below runs
    // only on older versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val source = ImageDecoder.createSource(contentResolver, uri)
        return kotlin.runCatching {
            ImageDecoder.decodeBitmap(
                source
            ) { decoder: ImageDecoder, info: ImageDecoder.ImageInfo, _: ImageDecoder.Source ->
                val size = info.size
                // Sample size is the source width over the target width, rounded up: a 4000 px
                // wide image with the default 1080 target gives ceil(3.70) = 4, a quarter of each
                // side; anything narrower gives 1. The target height is never used.
                decoder.setTargetSampleSize(ceil((size.width / targetSize.width)).toInt())
            }
        }.getOrElse {
            logger.error { it.stackTraceToString() }
            null
        }
    }
    // First pass only reads the bounds, the second decodes with a sample size derived from them
    val boundsStream = contentResolver.tryOpenInputStream(uri) ?: return null
    val option = BitmapFactory.Options()
    option.inJustDecodeBounds = true
    boundsStream.use { inputStream ->
        BitmapFactory.decodeStream(inputStream, null, option)
    }

    contentResolver.tryOpenInputStream(uri)?.use { inputStream ->
        option.inJustDecodeBounds = false
        // Same rounding as the Android 9 branch, using the width found by the bounds pass.
        option.inSampleSize = ceil((option.outWidth / targetSize.width)).toInt()
        // A failed decode throws here, whereas the Android 9 branch logs and returns null.
        return BitmapFactory.decodeStream(inputStream, null, option)
            ?: throw Throwable("image read fail")
    }
    // Reached only when the second open fails.
    return null
}

@OptIn(ExperimentalEncodingApi::class)
fun Context.imageUriToBase64(imageUri: Uri): String {
    contentResolver.tryOpenInputStream(imageUri)?.use {
        // The whole content is read into memory before encoding.
        return Base64.Default.encode(ByteStreams.toByteArray(it))
    }
    return ""
}

@OptIn(ExperimentalEncodingApi::class)
fun Bitmap.imageToBase64(format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): String {
    val byteArrayOutputStream = ByteArrayOutputStream().apply {
        // Quality 100 matters for JPEG; the default JPEG format keeps no alpha channel.
        compress(format, 100, this)
    }
    val byteArray = byteArrayOutputStream.toByteArray()
    return Base64.Default.encode(byteArray)
}

@OptIn(ExperimentalEncodingApi::class)
fun String.base64ToBitmap(): Bitmap {
    val bytes = Base64.Default.decode(this)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

fun mergeImageMask(image: Bitmap, mask: Bitmap): Bitmap {
    val m = if (mask.width != image.width || mask.height != image.height) {
        // Resized with filtering to the image's size so every (x, y) read below exists in both
        // bitmaps.
        Bitmap.createScaledBitmap(mask, image.width, image.height, true)
    } else mask
    // A mutable ARGB_8888 copy, so setPixel is allowed and the input bitmap stays unchanged.
    val bit = image.copy(Bitmap.Config.ARGB_8888, true)
    bit.setHasAlpha(true)
    for (y in 0 until bit.height) {
        for (x in 0 until bit.width) {
            val pixelA = bit.getPixel(x, y)
            val pixelB = m.getPixel(x, y)
            // The mask's RGB value, scaled to 0..255, becomes the alpha channel
            val alpha = ((pixelB and 0xFFFFFF).toFloat() / 0xFFFFFF * 255f).toInt() shl 24
            bit.setPixel(x, y, (pixelA and 0xFFFFFF) or alpha)
        }
    }
    return bit
}
