package com.evrimex.imageedit.frame.entity

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/**
 * 照片框在画布上的坐标信息
 *
 * @property topCenter 上边中点
 * @property rightCenter 右边中点
 * @property bottomCenter 下边中点
 * @property leftCenter 左边中点
 */
data class ImageFrameBoxCoordinate(
    val topCenter: Offset,
    val rightCenter: Offset,
    val bottomCenter: Offset,
    val leftCenter: Offset, val center: Offset
) {
    /**
     * Width and height are distances between opposite midpoints, so they still hold for a rotated
     * box; for example, (0,50) to (100,50) gives 100.
     */
    val width: Float get() = (rightCenter - leftCenter).getDistance()
    val height: Float get() = (bottomCenter - topCenter).getDistance()

    /**
     * Uses only the midpoints' x and y, giving an axis-aligned box.
     */
    fun toRect(): Rect {
        return Rect(leftCenter.x, topCenter.y, rightCenter.x, bottomCenter.y)
    }
}
