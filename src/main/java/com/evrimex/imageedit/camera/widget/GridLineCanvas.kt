/*
 * Draws a camera composition overlay over the area the caller's modifier gives it. A GridState
 * picks the shape: nothing for Off, a rule-of-thirds grid, three golden-ratio diagonals, or a
 * six-arc spiral. Every shape is drawn in white, 1.5 px wide, with one shared dashed path effect.
 * All positions come from the canvas size, read once at the start of the draw block. Every spiral
 * radius is derived from the canvas width minus a 50 px margin on each side, and later radii
 * shrink by a factor of 1.618.
 */
package com.evrimex.imageedit.camera.widget

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke

@Composable
fun CameraLine(modifier: Modifier,gridLine: GridState) {
    // With Off, no Canvas is composed at all, so the modifier is never applied.
    if(gridLine != GridState.Off) {
        // Dashes are 10 px drawn followed by a 20 px gap, starting at each path's start; every
        // line and arc below reuses this effect.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 20f), phase = 0f)
        Canvas(modifier = modifier) {
            val lineColor = Color.White
            // The canvas size is read here, before the Spiral branch declares a local size of its
            // own.
            val lineWidth = size.width
            val lineHeight = size.height
            when (gridLine) {
                // Splits each axis into thirds; for a 1080 x 1920 canvas, the verticals are at x
                // 360 and 720 and the horizontals at y 640 and 1280.
                GridState.RuleOfThirds -> {
                    // 垂直线
                    drawLine(
                        color = lineColor,
                        start = Offset(lineWidth / 3, 0f),
                        end = Offset(lineWidth / 3, lineHeight),
                        strokeWidth = 1.5f,
                        pathEffect = pathEffect
                    )
                    drawLine(
                        color = lineColor,
                        start = Offset(lineWidth / 3 * 2, 0f),
                        end = Offset(lineWidth / 3 * 2, lineHeight),
                        strokeWidth = 1.5f,
                        pathEffect = pathEffect
                    )
                    // 水平线
                    drawLine(
                        color = lineColor,
                        start = Offset(0f, lineHeight / 3),
                        end = Offset(lineWidth, lineHeight / 3),
                        strokeWidth = 1.5f,
                        pathEffect = pathEffect
                    )
                    drawLine(
                        color = lineColor,
                        start = Offset(0f, lineHeight / 3 * 2),
                        end = Offset(lineWidth, lineHeight / 3 * 2),
                        strokeWidth = 1.5f,
                        pathEffect = pathEffect
                    )
                }
                // Draws three lines: from the top-left corner to the right edge at one third of
                // the height, from the bottom-right corner to the left edge at two thirds of the
                // height, and the diagonal from top-right to bottom-left.
                GridState.GoldenRatio -> {
                    // 黄金分割线
                    drawLine(
                        color = lineColor,
                        start = Offset(0f, 0f),
                        end = Offset(lineWidth, lineHeight / 3),
                        strokeWidth = 1.5f,
                        pathEffect = pathEffect
                    )
                    drawLine(
                        color = lineColor,
                        start = Offset(lineWidth, lineHeight),
                        end = Offset(0f, lineHeight - lineHeight / 3),
                        strokeWidth = 1.5f,
                        pathEffect = pathEffect
                    )
                    drawLine(
                        color = lineColor,
                        start = Offset(lineWidth, 0f),
                        end = Offset(0f, lineHeight),
                        strokeWidth = 1.5f,
                        pathEffect = pathEffect
                    )
                }
                // Worked for 1080 x 1920: side is 980, goldenSide 1585.64 and y 167.18, so the
                // spiral block is vertically centred; y goes negative if the height is less than
                // goldenSide.
                GridState.Spiral -> {
                    // 绘制螺旋线
                    val side = lineWidth - 50f * 2  // 初始正方形
                    val goldenRatio = 1.618f

                    // 黄金比例对应的边长及垂直居中偏移
                    val initialSide = side.toFloat()
                    val goldenSide = initialSide * goldenRatio
                    val y = (lineHeight - goldenSide) / 2

                    val center = Offset.Zero
                    val size = Size.Zero

                    // 第一个圆弧
                    var currentSide = initialSide
                    val centerX = 50f
                    val centerY = lineHeight - initialSide - y
                    // drawArc measures angles clockwise from 3 o'clock, so 0 to 90 is the
                    // lower-right quarter; in the example, the centre is (50, 772.82) and the
                    // radius 980.
                    drawArc(
                        color = lineColor,
                        startAngle = 0f,
                        sweepAngle = 90f,
                        useCenter = false,
                        topLeft = Offset(centerX, centerY) - Offset(currentSide, currentSide),
                        size = Size(currentSide * 2, currentSide * 2),
                        style = Stroke(width = 1.5f, pathEffect = pathEffect)
                    )

                    // 第二个圆弧
                    currentSide = goldenSide - initialSide
                    // The radius is goldenSide minus initialSide, about 0.618 of side (605.64),
                    // inset from the right margin; the centre is (424.36, 772.82) and the arc is
                    // the upper-right quarter.
                    val centerX2 = lineWidth - 50f - currentSide
                    val centerY2 = y + currentSide
                    drawArc(
                        color = lineColor,
                        startAngle = 270f,
                        sweepAngle = 90f,
                        useCenter = false,
                        topLeft = Offset(centerX2, centerY2) - Offset(currentSide, currentSide),
                        size = Size(currentSide * 2, currentSide * 2),
                        style = Stroke(width = 1.5f, pathEffect = pathEffect)
                    )

                    // 第三个圆弧
                    currentSide = currentSide / goldenRatio
                    // The radius divides by 1.618 to 374.31; the centre is (424.31, 541.49) and
                    // the arc is the upper-left quarter.
                    val centerX3 = 50f + currentSide
                    val centerY3 = y + currentSide
                    drawArc(
                        color = lineColor,
                        startAngle = 180f,
                        sweepAngle = 90f,
                        useCenter = false,
                        topLeft = Offset(centerX3, centerY3) - Offset(currentSide, currentSide),
                        size = Size(currentSide * 2, currentSide * 2),
                        style = Stroke(width = 1.5f, pathEffect = pathEffect)
                    )

                    // 第四个圆弧
                    currentSide = currentSide / goldenRatio
                    val centerX4 = 50f + currentSide
                    // The radius is 231.34 and the centre sits 1.618 radii below y, at (281.34,
                    // 541.49), drawing the lower-left quarter.
                    val centerY4 = y + goldenRatio * currentSide
                    drawArc(
                        color = lineColor,
                        startAngle = 90f,
                        sweepAngle = 90f,
                        useCenter = false,
                        topLeft = Offset(centerX4, centerY4) - Offset(currentSide, currentSide),
                        size = Size(currentSide * 2, currentSide * 2),
                        style = Stroke(width = 1.5f, pathEffect = pathEffect)
                    )

                    // 第五个圆弧
                    currentSide = currentSide / goldenRatio
                    // The fifth radius is 142.98; of the further reductions, only nextSide (88.37)
                    // is drawn as a radius, while smallSide (54.62) and smallerSide (33.76) serve
                    // only as centre offsets.
                    val nextSide = currentSide / goldenRatio
                    val smallSide = nextSide / goldenRatio
                    val smallerSide = smallSide / goldenRatio
                    // 圆心相对第四个圆弧圆心下移两个更小边长之和
                    val center5 = Offset(centerX4, centerY4) + Offset(0f, smallSide + smallerSide)
                    drawArc(
                        color = lineColor,
                        startAngle = 0f,
                        sweepAngle = 90f,
                        useCenter = false,
                        topLeft = center5 - Offset(currentSide, currentSide),
                        size = Size(currentSide * 2, currentSide * 2),
                        style = Stroke(width = 1.5f, pathEffect = pathEffect)
                    )

                    // 第六个圆弧
                    val offsetX = smallerSide + smallerSide / goldenRatio
                    // Shifts the centre right by smallerSide plus smallerSide/1.618, about 54.62,
                    // giving (335.96, 629.87) with radius nextSide on the upper-right quarter.
                    val center6 = center5 + Offset(offsetX, 0f)
                    drawArc(
                        color = lineColor,
                        startAngle = 270f,
                        sweepAngle = 90f,
                        useCenter = false,
                        topLeft = center6 - Offset(nextSide, nextSide),
                        size = Size(nextSide * 2, nextSide * 2),
                        style = Stroke(width = 1.5f, pathEffect = pathEffect)
                    )

                }
                // Keeps the when exhaustive over the sealed class; the outer check means this
                // branch is never reached.
                GridState.Off -> {}
            }
        }
    }
}
