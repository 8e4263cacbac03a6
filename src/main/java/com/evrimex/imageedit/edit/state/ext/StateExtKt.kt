/*
 * Geometry helpers: one rotates an offset about the origin, and one wraps an axis-aligned Rect as
 * a RectC built from its corners and center.
 */
@file:JvmName("StateExtKt")

package com.evrimex.imageedit.edit.state.ext

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * 扩展函数: 将偏移量绕原点旋转 angle 度
 */
fun Offset.rotateBy(angle: Float): Offset {
    // Positive angles turn from +x toward +y, for example (1,0) rotated by 90 gives about (0,1).
    val angleInRadians = angle * PI / 180  // 将角度转为弧度
    return Offset(
        x = (x * cos(angleInRadians) - y * sin(angleInRadians)).toFloat(),
        y = (x * sin(angleInRadians) + y * cos(angleInRadians)).toFloat()
    )
}

fun Rect.toRectC() = RectC(topLeft, topRight, bottomRight, bottomLeft, center)
