package com.evrimex.imageedit.frame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger

private val logger = ConcentrateLogger.logger { }

/**
 * Throws if no asset exists at assetPath.
 */
fun Context.assetToImageBitmap(
    assetPath: String,
): ImageBitmap {
    val bm = BitmapFactory.decodeStream(assets.open(assetPath))
    return bm.asImageBitmap()
}

fun Context.uriToImageBitmap(
    uri: Uri,
): ImageBitmap {
    // ImageDecoder exists from API 28 (P); older devices use the MediaStore loader.
    val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val source = ImageDecoder.createSource(this.contentResolver, uri)
        ImageDecoder.decodeBitmap(source)
    } else {
        MediaStore.Images.Media.getBitmap(this.contentResolver, uri)
    }
    return bitmap.asImageBitmap()
}


@Composable
fun rememberImageFrameState(
    canvasIndex: Int,
): ImageFrameState {
    val context = LocalContext.current
    // No keys, so the state is built once; a later canvasIndex is ignored.
    return remember {
        ImageFrameState(
            context = context,
            canvasIndex = canvasIndex,
        )
    }
}
