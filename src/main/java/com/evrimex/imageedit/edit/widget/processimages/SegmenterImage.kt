/*
 * Renders the segmentation editor: a backdrop chosen by the current background value, the
 * segmented bitmap drawn over it, and two overlays (a circular magnifier and a brush-width sample)
 * that fade in and out. Every part reads the same SegmenterStateScope. In manual mode, touches go
 * to the scope's draw start/move/end methods. Each draw pass then replays the committed lines up
 * to segmenterLineIndex, followed by the in-progress line, using BlendMode.Clear, so strokes erase
 * bitmap pixels instead of painting. Once a background is chosen, the bitmap is shown with rotate,
 * zoom and offset transforms and receives transform gestures instead.
 */
package com.evrimex.imageedit.edit.widget.processimages

import android.view.MotionEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.evrimex.imageedit.edit.state.scope.SegmenterBackgroundValue
import com.evrimex.imageedit.edit.state.scope.SegmenterStateScope
import com.evrimex.imageedit.edit.state.scope.toIntOffset
import com.evrimex.imageedit.edit.widget.extension.drawTransparentBackground
import com.evrimex.imageedit.edit.widget.extension.gestureTransformable
import com.evrimex.imageedit.edit.widget.extension.withTransparentBackground

/**
 * Box children draw in declaration order, so both previews sit above the content. The zoom preview
 * has no alignment, so it takes the Box default of top-start, as a square half the Box width.
 */
@Composable
fun SegmenterImage(
    modifier: Modifier = Modifier,
    scope: SegmenterStateScope
) {
    Box(modifier = modifier) {
        SegmenterContentImage(modifier = Modifier.align(Alignment.Center), scope = scope)
        PartZoomImage(modifier = Modifier
            .fillMaxWidth(0.5f)
            .aspectRatio(1f), scope)
        BrushWidthPreviewCanvas(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(0.4f)
                .aspectRatio(1f), scope
        )
    }
}

@Composable
private fun SegmenterContentImage(modifier: Modifier, scope: SegmenterStateScope) {
    // Sizing to imageDpSize gives the backdrop and the bitmap layer the same bounds, so both fill
    // the same area.
    Box(modifier = modifier.size(scope.imageDpSize)) {
        val value = scope.segmenterBackgroundValue
        // null draws the transparent-background pattern, SolidColor fills with the color,
        // CollageImage tiles the bitmap and SingleImage crops one copy to fill the area.
        when (value) {
            null -> Canvas(modifier = Modifier.fillMaxSize()) {
                drawTransparentBackground(this)
            }

            is SegmenterBackgroundValue.SolidColor -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(value.color)
            )

            is SegmenterBackgroundValue.CollageImage -> Canvas(modifier = Modifier.fillMaxSize()) {
                // Repeated tiling on both axes repeats the bitmap at its pixel size, starting from
                // the canvas origin, across the whole rect.
                drawRect(
                    brush = ShaderBrush(shader = ImageShader(
                        image = value.bitmap.asImageBitmap(),
                        tileModeX = TileMode.Repeated,
                        tileModeY = TileMode.Repeated
                    )), size = size
                )
            }

            is SegmenterBackgroundValue.SingleImage -> Image(
                bitmap = value.bitmap.asImageBitmap(),
                contentDescription = "Image",
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // With no background chosen, the bitmap is edited by touch. Otherwise it is placed over
        // the background with transform gestures.
        if (value == null) ManualBrushImage(modifier = Modifier.fillMaxSize(), scope = scope)
        else InsertBackgroundImage(modifier = Modifier.fillMaxSize(), scope = scope)
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ManualBrushImage(modifier: Modifier = Modifier, scope: SegmenterStateScope) {
    // Alpha below 1 forces an offscreen layer. BlendMode.Clear then erases only the image's own
    // pixels, leaving the backdrop underneath visible through the strokes.
    Image(
        bitmap = scope.segmenterBitmap.asImageBitmap(),
        contentDescription = "Image",
        modifier = modifier
            .alpha(0.99f)
            .pointerInteropFilter { event ->
                if (!scope.segmenterOpenManual) return@pointerInteropFilter false
                // Only down, move, up and cancel are consumed, and only in manual mode. Up and
                // cancel both end the stroke. Any other action returns false.
                when (event.action) {
                    // event.x and event.y are local to this Image's bounds, and FillBounds
                    // stretches the bitmap to those same bounds.
                    MotionEvent.ACTION_DOWN -> {
                        scope.segmenterDrawStart(event.x, event.y)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        scope.segmenterDrawMove(event.x, event.y)
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        scope.segmenterDrawEnd()
                    }

                    else -> {
                        return@pointerInteropFilter false
                    }
                }
                // Consuming the down event keeps the following move and up events coming to this
                // filter, so the stroke continues.
                true
            }
            .drawWithContent {
                drawContent()
                if (scope.segmenterLineIndex > -1) for (i in 0..scope.segmenterLineIndex) scope.segmenterLineList.getOrNull(i)
                    ?.let { line ->
                        drawPath(
                            path = line.path, color = Color.White, style = Stroke(
                                width = line.strokeWidth,
                                cap = StrokeCap.Round,
                                join = StrokeJoin.Round,
                                pathEffect = PathEffect.cornerPathEffect(90f)
                            ), blendMode = BlendMode.Clear
                        )
                    }
                // The stroke still being drawn is kept apart from the list and is drawn last, so
                // it erases live as the finger moves.
                scope.currentSegmenterLine?.let { line ->
                    drawPath(
                        path = line.path, color = Color.White, style = Stroke(
                            width = line.strokeWidth,
                            cap = StrokeCap.Round,
                            join = StrokeJoin.Round,
                            pathEffect = PathEffect.cornerPathEffect(90f)
                        ), blendMode = BlendMode.Clear
                    )
                }
            },
        contentScale = ContentScale.FillBounds
    )
}

@Composable
private fun InsertBackgroundImage(modifier: Modifier, scope: SegmenterStateScope) {
    // Angle, zoom and offset all come from the scope, so gestures update this layer by changing
    // that state.
    val translation = scope.segmenterTranslation
    // drawWithContent comes after rotate, scale and offset in the chain, so the erase strokes and
    // the border are drawn inside the transformed space and move with the bitmap.
    Image(
        bitmap = scope.segmenterBitmap.asImageBitmap(),
        contentDescription = "Image",
        modifier = modifier
            .alpha(0.99f)
            .rotate(translation.angle)
            .scale(translation.zoom)
            .offset { translation.offset.toIntOffset() }
            .border(1.dp, Color.White, RoundedCornerShape(4.dp))
            .drawWithContent {
                drawContent()
                // Same replay of committed lines as in manual mode. This Image has no
                // touch-drawing handler, so here the strokes are only displayed.
                if (scope.segmenterLineIndex > -1) for (i in 0..scope.segmenterLineIndex) scope.segmenterLineList.getOrNull(i)
                    ?.let { line ->
                        drawPath(
                            path = line.path, color = Color.White, style = Stroke(
                                width = line.strokeWidth,
                                cap = StrokeCap.Round,
                                join = StrokeJoin.Round,
                                pathEffect = PathEffect.cornerPathEffect(90f)
                            ), blendMode = BlendMode.Clear
                        )
                    }
                scope.currentSegmenterLine?.let { line ->
                    drawPath(
                        path = line.path, color = Color.White, style = Stroke(
                            width = line.strokeWidth,
                            cap = StrokeCap.Round,
                            join = StrokeJoin.Round,
                            pathEffect = PathEffect.cornerPathEffect(90f)
                        ), blendMode = BlendMode.Clear
                    )
                }
            }
            .gestureTransformable(scope::segmenterTransformable),
        contentScale = ContentScale.FillBounds
    )
}

/**
 * Shown only while segmenterOpenScalePreview is true, as a circular window clipped over the
 * transparent-background pattern.
 */
@Composable
private fun PartZoomImage(modifier: Modifier, scope: SegmenterStateScope) {
    AnimatedVisibility(
        visible = scope.segmenterOpenScalePreview,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(1.dp, Color.White, CircleShape)
                .clip(CircleShape)
                .withTransparentBackground()
        ) {
            // Ratio of bitmap pixels to the displayed image width
            val segmenterScale = remember {
                // For example, a bitmap 2000 px wide shown 1000 px wide gives 2.0, so one display
                // pixel covers two bitmap pixels.
                derivedStateOf { scope.segmenterBitmap.width.toFloat() / scope.imageIntSize.width }
            }
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.99f)
            ) {
                // Everything inside is magnified 2x around the canvas center.
                withTransform({ scale(2f, 2f, center) }) {
                    // segmenterPreviewOffset is in display units, and multiplying by
                    // segmenterScale turns it into bitmap pixels. Subtracting from the center
                    // moves that bitmap point to the middle of the window. For example, offset
                    // (100, 50) at scale 2 centers bitmap pixel (200, 100).
                    val offset = size.center - scope.segmenterPreviewOffset * segmenterScale.value
                    withTransform({ translate(offset.x, offset.y) }) {
                        // The bitmap is drawn at its own pixel size, which is why the offset above
                        // was converted to bitmap pixels.
                        drawImage(scope.segmenterBitmap.asImageBitmap())
                    }
                    // Strokes appear in the magnifier only while a line is being drawn.
                    scope.currentSegmenterLine?.let { line ->
                        withTransform({
                            // Line paths are in display units, so scaling by segmenterScale around
                            // the center makes them line up with the bitmap pixels drawn above.
                            scale(
                                segmenterScale.value, segmenterScale.value, center
                            )
                        }) {
                            // This translation is in display units because the enclosing scale
                            // already maps them. The point at segmenterPreviewOffset lands on the
                            // center, and the scale about the center keeps it there.
                            val p1 = size.center - scope.segmenterPreviewOffset
                            withTransform({ translate(p1.x, p1.y) }) {
                                // Committed strokes are replayed here as well, so the magnified
                                // bitmap shows the same erased areas as the main view.
                                if (scope.segmenterLineIndex > -1) for (i in 0..scope.segmenterLineIndex) scope.segmenterLineList.getOrNull(
                                    i
                                )?.let {
                                    drawPath(
                                        path = it.path,
                                        color = Color.White,
                                        style = Stroke(
                                            width = it.strokeWidth,
                                            cap = StrokeCap.Round,
                                            join = StrokeJoin.Round,
                                            pathEffect = PathEffect.cornerPathEffect(90f)
                                        ), blendMode = BlendMode.Clear
                                    )
                                }
                                // The in-progress line is drawn after the committed ones, matching
                                // the order used in the main view.
                                drawPath(
                                    path = line.path,
                                    color = Color.White,
                                    style = Stroke(
                                        width = line.strokeWidth,
                                        cap = StrokeCap.Round,
                                        join = StrokeJoin.Round,
                                        pathEffect = PathEffect.cornerPathEffect(90f)
                                    ),
                                    blendMode = BlendMode.Clear
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shown only while segmenterOpenWidthPreview is true. It draws a sample stroke at the current
 * brush width.
 */
@Composable
private fun BrushWidthPreviewCanvas(modifier: Modifier, scope: SegmenterStateScope) {
    AnimatedVisibility(
        visible = scope.segmenterOpenWidthPreview,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        val path = Path()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(16.dp))
                .withTransparentBackground()
        ) {
            // The alpha layer is applied before the dark background, so the background sits inside
            // the layer. The Clear stroke then cuts through that fill and reveals the
            // transparent-background pattern of the Box, showing exactly what the brush would
            // erase. The padding keeps round caps clear of the edges.
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.99f)
                    .background(Color(0xFF222222))
                    .padding(24.dp)
            ) {
                val width = size.width
                val height = size.height
                // Zigzag across the padded area. On a 300x300 area the points are (0,0),
                // (300,100), (0,200), (300,300).
                path.moveTo(0f, 0f)
                path.lineTo(width, height / 3f)
                path.lineTo(0f, height / 3f * 2)
                path.lineTo(width, height)
                // segmenterStoreWidth is used directly as the stroke width in pixels. Round joins
                // shape the corners, since a corner radius of 1 barely rounds them.
                drawPath(
                    path = path, color = Color.White, style = Stroke(
                        width = scope.segmenterStoreWidth,
                        cap = StrokeCap.Round,
                        join = StrokeJoin.Round,
                        pathEffect = PathEffect.cornerPathEffect(1f)
                    ), blendMode = BlendMode.Clear
                )
            }
        }

    }
}
