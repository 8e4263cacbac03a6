/*
 * Describes a possibly rotated image by its four corner points and its center. By default, left,
 * right, top and bottom are the axis-aligned bounding box of those corners.
 */
package com.evrimex.imageedit.edit.state.ext

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

data class RectC(
    val topLeft: Offset = Offset.Zero,    // 图片左上偏移量
    val topRight: Offset = Offset.Zero,   // 图片右上偏移量
    val bottomRight: Offset = Offset.Zero, // 图片右下偏移量
    val bottomLeft: Offset = Offset.Zero, // 图片左下偏移量
    val center: Offset = Offset.Zero,     // 当前图片中央
    val left: Float = minOf(
        minOf(topLeft.x, bottomLeft.x),
        minOf(topRight.x, bottomRight.x)
    ),  // 当前图片的左侧
    val right: Float = maxOf(
        maxOf(topLeft.x, bottomLeft.x),
        maxOf(topRight.x, bottomRight.x)
    ),  // 当前图片的右侧
    val top: Float = minOf(
        minOf(topLeft.y, bottomLeft.y),
        minOf(topRight.y, bottomRight.y)
    ), // 当前图片的顶部
    val bottom: Float = maxOf(
        maxOf(topLeft.y, bottomLeft.y),
        maxOf(topRight.y, bottomRight.y)
    ), // 当前图片的底部
) {
    /**
     * Returns true when this box has positive width and height and encloses r's bounds, with
     * touching edges allowed; it compares only the bounding boxes, not the rotated corners.
     */
    fun contains(r: RectC): Boolean {
        return left < right && top < bottom && left <= r.left && top <= r.top && right >= r.right && bottom >= r.bottom
    }

    /**
     * Drops the corner data and keeps only the bounding box.
     */
    fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }
}
