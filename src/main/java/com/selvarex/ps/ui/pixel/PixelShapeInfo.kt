/*
 * Holds one shape's pixelation settings: layer builds a fresh PixelLayer from the current values
 * on every read, and shapeRes picks the shape's icon.
 */
package com.selvarex.ps.ui.pixel

import com.velrinex.picture.pixel.PixelLayer
import com.selvarex.ps.R

data class PixelShapeInfo(
  val shape: PixelLayer.Shape,
  var resolution: Float = 16f,
  var size: Float = 8f,
  var offset: Float = 10f,
  var alpha: Float = 1f,
  var index: Int = 0
) {

  val layer: PixelLayer
    get() = PixelLayer.Builder(shape)
      .setResolution(resolution)
      .setSize(size)
      .setOffset(offset)
      .setAlpha(alpha)
      .build()

  val shapeRes: Int
    get() = when (shape) {
      PixelLayer.Shape.Square -> R.drawable.ic_pixel_sqiare
      PixelLayer.Shape.Circle -> R.drawable.ic_pixel_circle
      PixelLayer.Shape.Diamond -> R.drawable.ic_pixel_diamond
    }

  /**
   * Alpha is left as it is, so a scale of 0.5 turns 16, 8 and 10 into 8, 4 and 5.
   */
  fun scale(scale: Float) {
    resolution *= scale
    size *= scale
    offset *= scale
  }
}
