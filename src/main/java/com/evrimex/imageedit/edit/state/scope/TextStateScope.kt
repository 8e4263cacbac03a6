/*
 * Holds the text tool's label, style and transform, and burns the label into the image. Each
 * setter swaps one field, using copy for the data classes. textTransformable folds gestures into
 * textTranslationValue. textCacheBitmap lays out the text and draws its padded, rounded box
 * through the same move, turn and zoom chain the screen uses, scaled to bitmap pixels. textCancel
 * resets everything and leaves the tool.
 */
package com.evrimex.imageedit.edit.state.scope

import android.graphics.Bitmap
import androidx.annotation.FontRes
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrimex.imageedit.R
import com.evrimex.imageedit.edit.state.ImageEditBasicScope
import com.evrimex.imageedit.edit.state.ProcessType
import com.evrimex.imageedit.edit.widget.extension.TranslationValue

/**
 * Text colour, font and background colour.
 */
data class TextFamilyValue(
    val color: Color = Color.White,
    @FontRes val fontRes: Int = R.font.imageedit_font_mono,
    val backgroundColor: Color = Color.Transparent
)

/**
 * A font the picker can offer: a label and its font resource.
 */
data class TextFontValue(val name: String, @FontRes val fontRes: Int)

val textProcessFontValueList = listOf(TextFontValue("等宽斜体", R.font.imageedit_font_mono))

/**
 * Twelve swatches for the colour dialog; Transparent lets a background be removed.
 */
val textProcessColorList = listOf(
    Color.Transparent, Color.White, Color.Black, Color.Gray, Color.Red, Color(0xFFFF9800),
    Color.Yellow, Color.Green, Color.Cyan, Color.Blue, Color(0xFF9C27B0), Color.Magenta
)

/**
 * Every label is measured at this size; only the zoom changes its drawn size.
 */
val textProcessDefSp = 24.sp

interface TextStateScope : ImageEditBasicScope {
    var textMeasurer: TextMeasurer
    var currentText: String
    var textFamilyValue: TextFamilyValue
    var textTranslationValue: TranslationValue
    val textZoom: Float
    var textBoxSize: IntSize
    val imageIntSize: IntSize

    /**
     * Sets the zoom outright, unlike textTransformable, which multiplies it.
     */
    fun textZoom(zoom: Float) {
        textTranslationValue = textTranslationValue.copy(zoom = zoom)
    }

    fun textChange(text: String) {
        currentText = text
    }

    fun textFontChange(@FontRes fontRes: Int) {
        textFamilyValue = textFamilyValue.copy(fontRes = fontRes)
    }

    fun textColorChange(color: Color) {
        textFamilyValue = textFamilyValue.copy(color = color)
    }

    fun textBackgroundColorChange(color: Color) {
        textFamilyValue = textFamilyValue.copy(backgroundColor = color)
    }

    fun textBoxSizeUpdate(size: IntSize) {
        textBoxSize = size
    }

    fun textTransformable(zoom: Float, rotation: Float, pan: Offset) {
        val (scale, angle, offset) = textTranslationValue
        // Zoom multiplies and rotation and pan add, so the gestures build on each other.
        textTranslationValue = TranslationValue(scale * zoom, angle + rotation, offset + pan)
    }

    /**
     * Draws the label as TextImageBox shows it (centred, 16 dp padding, rounded background) at the
     * bitmap's resolution.
     */
    fun textCacheBitmap(): Bitmap {
        // Empty or whitespace-only text returns the current bitmap itself, not a copy.
        if (currentText.isBlank()) return currentBitmap
        val density = Density(context)
        // A mutable copy leaves currentBitmap unchanged and can be drawn on.
        val bitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val image = bitmap.asImageBitmap()
        // Shown-to-bitmap factor, e.g. 2000 / 1000 = 2.
        val k = bitmap.width.toFloat() / imageIntSize.width
        val (color, fontRes, backgroundColor) = textFamilyValue
        val layout = textMeasurer.measure(
            currentText,
            TextStyle(color = color, fontSize = textProcessDefSp, fontFamily = FontFamily(Font(fontRes))),
            density = density
        )
        // The padding is in shown pixels, like the layout, and is scaled by k later.
        val padding = with(density) { 16.dp.toPx() }
        // A 200×50 px layout with 40 px padding (density 2.5) gives a 280×130 box.
        val box = Size(layout.size.width + 2 * padding, layout.size.height + 2 * padding)
        val (zoom, angle, offset) = textTranslationValue
        // Nested blocks act on points from the innermost outward. The box is centred on the pan
        // offset, zoomed, turned, moved to the shown image's centre, then scaled by k to bitmap
        // pixels.
        CanvasDrawScope().draw(density, LayoutDirection.Ltr, Canvas(image), Size(bitmap.width.toFloat(), bitmap.height.toFloat())) {
            scale(k, k, Offset.Zero) {
                translate(imageIntSize.width / 2f, imageIntSize.height / 2f) {
                    rotate(angle, Offset.Zero) {
                        scale(zoom, zoom, Offset.Zero) {
                            translate(offset.x - box.width / 2f, offset.y - box.height / 2f) {
                                // The corner radius is 16 px, not dp, unlike the padding.
                                drawRoundRect(backgroundColor, size = box, cornerRadius = CornerRadius(16f))
                                drawText(layout, topLeft = Offset(padding, padding))
                            }
                        }
                    }
                }
            }
        }
        // Returns the copy the scope has just drawn on.
        return image.asAndroidBitmap()
    }

    fun textCancel() {
        currentText = ""
        textFamilyValue = TextFamilyValue()
        textTranslationValue = TranslationValue()
        processType = ProcessType.None
    }
}
