package com.evrimex.imageedit.edit.widget.extension

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.evrimex.imageedit.edit.state.ext.ImageTranslation

/**
 * Zoom, angle and offset of a transformed layer: the same value as ImageTranslation.
 */
typealias TranslationValue = ImageTranslation

/**
 * Hands each transform gesture on as (zoom, rotation, pan).
 */
fun Modifier.gestureTransformable(onGesture: (zoom: Float, rotation: Float, pan: Offset) -> Unit) =
    this.then(Modifier.pointerInput(Unit) {
        detectTransformGestures { _, pan, zoom, rotation -> onGesture(zoom, rotation, pan) }
    })

/**
 * Draws a grey and white checkerboard behind the content, the usual sign of transparency.
 */
fun Modifier.withTransparentBackground() = drawBehind { drawTransparentBackground(this) }

fun drawTransparentBackground(drawScope: DrawScope) = with(drawScope) {
    val cell = 12.dp.toPx()
    val grey = Color(0xFFDDDDDD)
    drawRect(Color.White)
    var y = 0
    while (y * cell < size.height) {
        var x = y % 2
        while (x * cell < size.width) {
            drawRect(grey, Offset(x * cell, y * cell), Size(cell, cell))
            x += 2
        }
        y++
    }
}


