/*
 * Lists the crop frame aspect ratios as a sealed class: four fixed presets, the image's own ratio,
 * and a Ratio class holding any custom value. getFloat reduces any of them to one
 * width-divided-by-height float.
 */
package com.evrimex.imageedit.edit.state.ext

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Size

//裁剪宽高比
sealed class CropAspectRatio(val text: String) {
    @Stable
    object RatioImage : CropAspectRatio("原始")  //原始比例

    @Stable
    object Ratio1to1 : CropAspectRatio("1:1")

    @Stable
    object Ratio3to4 : CropAspectRatio("3:4")

    @Stable
    object Ratio16to9 : CropAspectRatio("16:9")

    @Stable
    object Ratio3to2 : CropAspectRatio("3:2")

    /**
     * The label is passed separately from value, so the text is not derived from the number.
     */
    @Stable
    class Ratio(val value: Float, text: String) : CropAspectRatio(text)

    /**
     * Only RatioImage reads size, so a 4000x3000 image gives 1.333; a zero height yields Infinity
     * or NaN from float division, with no exception.
     */
    fun getFloat(size: Size) = when (this) {
        RatioImage -> {
            size.width / size.height
        }

        Ratio1to1 -> {
            1f
        }

        Ratio3to4 -> {
            3f / 4f
        }

        Ratio16to9 -> {
            16f / 9f
        }

        Ratio3to2 -> {
            3f / 2f
        }

        is Ratio -> value
    }
}
