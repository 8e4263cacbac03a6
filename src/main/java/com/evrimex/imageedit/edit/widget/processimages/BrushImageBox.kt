/*
 * Shows the image being edited with brush strokes drawn over it, and lets touch input on top of
 * the image drive the drawing. The image, the stroke canvas and an optional brush preview are
 * stacked in one box. All three read from a shared BrushStateScope, which the touch handler also
 * updates. Each gesture calls brushDrawStart on press, brushDrawMove while dragging, and
 * brushDrawEnd on release or cancel. The canvas then draws the finished lines and the line still
 * in progress.
 */
package com.evrimex.imageedit.edit.widget.processimages

import android.view.MotionEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.unit.dp
import com.evrimex.imageedit.edit.state.scope.BrushStateScope

@Composable
fun BrushImageBox(
    modifier: Modifier = Modifier, brushStateScope: BrushStateScope
) {
    // Box draws its children in order, so the strokes cover the image and the preview sits on top
    // of both.
    Box(modifier = modifier) {
        Image(
            bitmap = brushStateScope.currentBitmap.asImageBitmap(),
            contentDescription = "Image",
            modifier = Modifier.fillMaxSize()
        )

        // The canvas fills the same box as the image, so the touch coordinates passed to the brush
        // calls share the coordinate space the lines are drawn in.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInteropFilter {
                    // Returning true for the handled actions consumes the event, so the rest of
                    // the gesture keeps arriving here.
                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> {
                            brushStateScope.brushDrawStart(it.x, it.y)
                        }

                        MotionEvent.ACTION_MOVE -> {
                            brushStateScope.brushDrawMove(it.x, it.y)
                        }

                        // Cancel is handled like release so an interrupted gesture still ends its
                        // stroke.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            brushStateScope.brushDrawEnd()
                        }

                        else -> {
                            // Other actions, such as a second pointer, are not consumed and make
                            // no brush call.
                            return@pointerInteropFilter false
                        }
                    }
                    true
                }
                .clipToBounds(), onDraw = {
                if (brushStateScope.brushLineIndex > -1) {
                    // The range includes brushLineIndex, so an index of 2 draws three lines;
                    // getOrNull skips any index past the list's end instead of throwing.
                    for (i in 0..brushStateScope.brushLineIndex) {
                        val line = brushStateScope.brushLineList.getOrNull(i) ?: continue
                        drawPath(
                            path = line.path,
                            color = line.color,
                            alpha = line.alpha,
                            style = Stroke(
                                width = line.strokeWidth,
                                cap = StrokeCap.Round,
                                join = StrokeJoin.Round,
                                pathEffect = PathEffect.cornerPathEffect(90f)
                            ),
                        )
                    }
                }
                brushStateScope.currentBrushLine?.let {
                    // The line still being drawn is painted after the finished ones so it appears
                    // on top of them.
                    drawPath(
                        path = it.path,
                        color = it.color,
                        alpha = it.alpha,
                        style = Stroke(
                            width = it.strokeWidth,
                            cap = StrokeCap.Round,
                            join = StrokeJoin.Round,
                            pathEffect = PathEffect.cornerPathEffect(90f)
                        ),
                    )
                }
            })

        // The preview is a centred square 40% of the box width that fades in and out with
        // brushOpenPreview.
        AnimatedVisibility(
            visible = brushStateScope.brushOpenPreview,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(0.4f)
                .aspectRatio(1f),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            val path = Path()
            // Draws a sample zigzag with the current brush colour, alpha and width. It runs from
            // the top-left to the right edge at one third of the height, back to the left at two
            // thirds, then to the bottom-right.
            Canvas(modifier = Modifier
                .fillMaxSize()
                .background(Color(0x55333333), RoundedCornerShape(16.dp))
                .padding(24.dp), onDraw = {
                val w = size.width
                val h = size.height
                path.moveTo(0f, 0f)
                path.lineTo(w, h / 3)
                path.lineTo(0F, h / 3 * 2)
                path.lineTo(w, h)

                drawPath(
                    path = path,
                    color = brushStateScope.brushColor,
                    alpha = brushStateScope.brushAlpha,
                    style = Stroke(
                        width = brushStateScope.brushStoreWidth,
                        cap = StrokeCap.Round,
                        join = StrokeJoin.Round,
                        pathEffect = PathEffect.cornerPathEffect(1f),
                    ),
                )
            })
        }
    }
}
