/*
 * Copies the photo into a mutable ARGB_8888 bitmap and, for each layer in turn, paints one shape
 * per grid cell on top, so later layers cover earlier ones. Colours are always read from the
 * passed bitmap, not from the copy being painted, so a layer never samples what earlier layers
 * drew.
 */
package com.velrinex.picture.pixel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

/** Draws pixel layers over a copy of a photo. */
object Pixelated {

    @JvmStatic
    fun fromBitmap(bitmap: Bitmap, vararg layers: PixelLayer): Bitmap {
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val path = Path()
        for (layer in layers) {
            // A cell narrower than a pixel is one pixel.
            val cell = layer.resolution.coerceAtLeast(1f)
            val half = layer.size / 2
            // The grid starts one cell before the image so the shifted cells still cover it.
            val start = layer.offset % cell - cell
            var y = start
            while (y < bitmap.height) {
                var x = start
                while (x < bitmap.width) {
                    val cx = x + cell / 2
                    val cy = y + cell / 2
                    // Centres past the edge are clamped, so a cell centred at x = -3 takes column
                    // 0's colour.
                    paint.color = bitmap.getPixel(
                        cx.toInt().coerceIn(0, bitmap.width - 1),
                        cy.toInt().coerceIn(0, bitmap.height - 1)
                    )
                    // Setting color brought in the pixel's alpha; the layer's alpha scales it, so
                    // 255 at 0.5 becomes 127.
                    paint.alpha = (paint.alpha * layer.alpha.coerceIn(0f, 1f)).toInt()
                    when (layer.shape) {
                        PixelLayer.Shape.Square -> canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint)
                        PixelLayer.Shape.Circle -> canvas.drawCircle(cx, cy, half, paint)
                        PixelLayer.Shape.Diamond -> {
                            path.reset()
                            path.moveTo(cx, cy - half)
                            path.lineTo(cx + half, cy)
                            path.lineTo(cx, cy + half)
                            path.lineTo(cx - half, cy)
                            path.close()
                            canvas.drawPath(path, paint)
                        }
                    }
                    x += cell
                }
                y += cell
            }
        }
        return result
    }
}
