/*
 * Adds a picture border. The border picture is stretched to the image's full size, and the image
 * is drawn on top of it, shrunk to leave a margin of sideWidthProportion times its shorter side.
 * sideInit fills the two borders once, sidePick stores an index, and sideCacheBitmap builds the
 * result from sideValue.
 */
package com.evrimex.imageedit.edit.state.scope

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.annotation.DrawableRes
import com.evrimex.imageedit.R
import com.evrimex.imageedit.edit.state.ImageEditBasicScope
import com.evrimex.imageedit.edit.state.ProcessType
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A border: its thumbnail, its picture and the range of its width as a share of the shorter side.
 */
data class ImageSideValue(
    @DrawableRes val thumb: Int,
    @DrawableRes val image: Int,
    val widthProRange: ClosedFloatingPointRange<Float>? = 0.02f..0.3f
)

interface SideStateScope : ImageEditBasicScope {
    val sideValueList: MutableList<ImageSideValue>
    var sideValueIndex: Int
    val sideValue: ImageSideValue?
    var sideWidthProportion: Float

    fun sideInit() {
        // Runs only once; later calls keep the list and any picked index.
        if (sideValueList.isNotEmpty()) return
        sideValueList += listOf(
            ImageSideValue(R.drawable.imageedit_side_wood, R.drawable.imageedit_side_wood),
            ImageSideValue(R.drawable.imageedit_side_sky, R.drawable.imageedit_side_sky),
        )
    }

    fun sidePick(index: Int) {
        sideValueIndex = index
    }

    /**
     * The border picture fills the image's size; the image, inset by the border width, goes on top.
     */
    fun sideCacheBitmap(): Bitmap {
        val side = sideValue ?: return currentBitmap
        val bitmap = currentBitmap
        // Example: a 1200x800 image at 0.1 gives 80 px, so the image is redrawn into x 80 to 1120
        // and y 80 to 720.
        val border = (min(bitmap.width, bitmap.height) * sideWidthProportion).roundToInt()
        // The border picture is decoded again on every call.
        val sideBitmap = BitmapFactory.decodeResource(context.resources, side.image)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        return Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888).also {
            Canvas(it).apply {
                drawBitmap(sideBitmap, null, Rect(0, 0, bitmap.width, bitmap.height), paint)
                // The image is scaled into the inset rect rather than cropped, so its aspect ratio
                // shifts when width and height differ: 1200x800 becomes 1040x640.
                drawBitmap(bitmap, null, Rect(border, border, bitmap.width - border, bitmap.height - border), paint)
            }
        }
    }

    fun sideCancel() {
        sideValueIndex = -1
        // 0.1 is the width restored on cancel, which lies inside the default range of 0.02 to 0.3.
        sideWidthProportion = 0.1f
        processType = ProcessType.None
    }
}
