/*
 * Restyles the current image with two models. stylePick runs a style drawable through the predict
 * model and feeds the resulting bottleneck, with currentBitmap, to the transfer model. The result
 * is stored in styleBitmap, which styleCacheBitmap returns. styleCancel puts the index and
 * styleBitmap back.
 */
package com.evrimex.imageedit.edit.state.scope

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.evrimex.imageedit.R
import com.evrimex.imageedit.edit.state.ImageEditBasicScope
import com.evrimex.imageedit.edit.state.ProcessType
import com.evrimex.imageedit.ml.PredictFloat16
import com.evrimex.imageedit.ml.TransferFloat16
import kotlinx.coroutines.launch
import org.tensorflow.lite.support.image.TensorImage

/**
 * The style pictures (drawables) the style tool offers.
 */
val styleList = listOf(R.drawable.imageedit_style_red, R.drawable.imageedit_style_teal)

interface StyleStateScope : ImageEditBasicScope {
    val stylePredict: PredictFloat16
    val styleTransfer: TransferFloat16
    val stylePredictList: MutableList<Int>
    var stylePredictIndex: Int

    /**
     * The style picture's bottleneck (predict model) restyles the current image (transfer model);
     * the result is scaled back to the image's size.
     */
    fun stylePick(index: Int) {
        // An index outside the list is ignored and leaves the picked index unchanged.
        val styleRes = stylePredictList.getOrNull(index) ?: return
        stylePredictIndex = index
        // With no rememberScope nothing runs, yet the index has already moved.
        rememberScope?.launch {
            processing = true
            val style = BitmapFactory.decodeResource(context.resources, styleRes)
            val bottleneck = stylePredict.process(TensorImage.fromBitmap(style)).styleBottleneckAsTensorBuffer
            val styled = styleTransfer.process(TensorImage.fromBitmap(currentBitmap), bottleneck)
                .styledImageAsTensorImage.bitmap
            // The transfer output is 384×384 and is stretched back to the image's size, e.g.
            // 4000×3000, whatever its aspect ratio.
            styleBitmap = Bitmap.createScaledBitmap(styled, currentBitmap.width, currentBitmap.height, true)
            processing = false
        }
    }

    fun styleCacheBitmap(): Bitmap = styleBitmap

    fun styleCancel() {
        stylePredictIndex = -1
        styleBitmap = currentBitmap
        processType = ProcessType.None
    }
}
