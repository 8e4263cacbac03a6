/*
 * Paints a checkerboard behind composable content so transparent pixels show; the modifier hooks
 * the painter into drawBehind, which splits the current draw size into cells near 20 by 25.
 */
package com.evrimex.stablediffusion.widget

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.roundToInt

fun Modifier.withTransparentBackground() = drawBehind {
    drawTransparentBackground()
}

private const val IDEAL_SPACE_WIDTH = 20f

private const val IDEAL_SPACE_HEIGHT = 25f

// Draws a white/grey checkerboard that marks transparent areas
fun DrawScope.drawTransparentBackground() {

    val grey = Color(0xFFDDDDDD)
    // Rounding lets the cells stretch to fill the area exactly, e.g. width 105 gives 5 columns of
    // 21 px; below half a cell the count is 0 and nothing is drawn.
    val col = (size.width / IDEAL_SPACE_WIDTH).roundToInt()
    val row = (size.height / IDEAL_SPACE_HEIGHT).roundToInt()

    val width = size.width / col
    val height = size.height / row

    (0 until row).forEach { r ->
        (0 until col).forEach { c ->
            val clr = if ((r + c) % 2 == 0) Color.White else grey
            drawRect(
                clr,
                topLeft = Offset(c * width, r * height),
                size = Size(width, height)
            )
        }
    }
}
