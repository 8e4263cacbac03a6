/*
 * Clips content to a full-height rectangle that runs from the left edge to the x position held in
 * the shared offset state. The offset is read each time an outline is built, and the layout
 * direction is ignored.
 */
package com.evrimex.stablediffusion.widget

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ContrastImageBoxClipShape(private val offsetX: MutableIntState) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val rect = size.toRect()
        val clippedRect = Rect(rect.left, rect.top, offsetX.intValue.toFloat(), rect.bottom)
        return Outline.Rectangle(clippedRect)
    }
}
