package com.velrinex.picture.pixel

/**
 * One layer of a pixelation: the photo is cut into cells of [resolution] px (the grid shifted by
 * [offset] px); each cell is drawn as a [shape] of [size] px in the colour at the cell's centre,
 * with [alpha] (0..1).
 */
class PixelLayer private constructor(
    val shape: Shape,
    val resolution: Float,
    val size: Float,
    val offset: Float,
    val alpha: Float
) {

    enum class Shape { Square, Circle, Diamond }

    class Builder(private val shape: Shape) {
        private var resolution = 16f
        private var size = 16f
        private var offset = 0f
        private var alpha = 1f

        fun setResolution(resolution: Float) = apply { this.resolution = resolution }
        fun setSize(size: Float) = apply { this.size = size }
        fun setOffset(offset: Float) = apply { this.offset = offset }
        fun setAlpha(alpha: Float) = apply { this.alpha = alpha }

        fun build() = PixelLayer(shape, resolution, size, offset, alpha)
    }
}
