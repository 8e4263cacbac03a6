package com.evrimex.imageedit.edit.state.scope

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

/**
 * One erase stroke, in the shown image's pixels.
 */
data class SegmenterLine(val path: Path, val strokeWidth: Float)

/**
 * A group of backgrounds in the picker: plain colours, or pictures under assets/[basic] shown
 * tiled ([collage]) or filling the image.
 */
sealed class SegmenterBackgroundShowValue {
    data class SolidColor(val colors: List<Color>) : SegmenterBackgroundShowValue()
    data class UseImage(val basic: String, val values: List<ImageValue>, val collage: Boolean) :
        SegmenterBackgroundShowValue()

    data class ImageValue(val thumb: String, val image: String)
}

/**
 * Which group and which item of it are picked; -1 for none.
 */
data class SegmenterBackgroundPickPosition(val typePosition: Int = -1, val sonPosition: Int = -1)

/**
 * The background put behind the cut-out.
 */
sealed class SegmenterBackgroundValue {
    data class SolidColor(val color: Color) : SegmenterBackgroundValue()
    data class CollageImage(val bitmap: Bitmap) : SegmenterBackgroundValue()
    data class SingleImage(val bitmap: Bitmap) : SegmenterBackgroundValue()
}

object SegmenterDataGather {
    private fun images(vararg names: String) =
        names.map { SegmenterBackgroundShowValue.ImageValue("${it}_thumb.png", "$it.png") }

    val segmenterBackgroundList: List<SegmenterBackgroundShowValue> = listOf(
        SegmenterBackgroundShowValue.SolidColor(
            listOf(Color.White, Color.Black, Color.Red, Color.Green, Color.Blue, Color.Yellow)
        ),
        SegmenterBackgroundShowValue.UseImage("segmenter/tile/", images("dots", "grid", "wave", "sand"), true),
        SegmenterBackgroundShowValue.UseImage("segmenter/scene/", images("beach", "forest", "city", "night"), false),
    )
}
