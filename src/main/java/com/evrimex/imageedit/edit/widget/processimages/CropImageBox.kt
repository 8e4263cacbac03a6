/*
 * Lets the user pan, pinch-zoom and rotate a bitmap beneath a fixed crop frame. cropTransformable
 * turns touch gestures into transformTo calls on a CropStateScope. CropImageBox reads that state's
 * cropImageTranslation back into the graphics layer that moves the image. After each gesture's
 * wait loop, the state is asked to fit the image back around the crop bounds. CropCanvas draws the
 * dimmed surround, border and thirds grid for cropCropRect above the image, outside the
 * transformed layer.
 */
package com.evrimex.imageedit.edit.widget.processimages

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import com.evrimex.imageedit.edit.state.ext.rotateBy
import com.evrimex.imageedit.edit.state.scope.CropStateScope
import com.evrimex.imageedit.edit.widget.extension.withTransparentBackground

fun Modifier.cropTransformable(
    imageTransformableState: CropStateScope
) = this.then(Modifier.pointerInput(Unit) {
    detectTransformGestures { centroid, pan, zoom, rotation ->
        val (scale, rotationZ, translation) = imageTransformableState.cropImageTranslation
        // Removes the scale from the current translation so it can be combined with centroid /
        // scale in the same unscaled units.
        val oldOffset = -translation / scale
        val newScale = zoom * scale
        // New translation: keeps the gesture centroid in place under the new scale and rotation, plus the pan
        imageTransformableState.transformTo(
            scale = newScale,
            rotation = rotationZ + rotation,
            offset = -((oldOffset + centroid / scale).rotateBy(rotation) - (centroid / newScale + pan / scale)) * newScale
        )
    }
}.pointerInput(Unit) {
    // Runs beside the transform detector. Because requireUnconsumed is false, it sees the first
    // down even if another handler consumed it. The loop then waits until some change is consumed
    // or no pointer is pressed, and only after that calls setImageToWrapCropBounds, once per
    // gesture.
    awaitEachGesture {
        awaitFirstDown(requireUnconsumed = false)
        do {
            val event: PointerEvent = awaitPointerEvent()
        } while (!event.changes.any { it.isConsumed } && event.changes.any { it.pressed })
        imageTransformableState.setImageToWrapCropBounds()
    }
})

@Composable
fun CropImageBox(
    modifier: Modifier,
    imageDpSize: DpSize,
    cropStateScope: CropStateScope
) {
    val density = LocalDensity.current
    BoxWithConstraints(
        modifier = modifier
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .cropTransformable(cropStateScope)
                .graphicsLayer {
                    // The layer's origin is its top-left corner, the point the offset formula in
                    // cropTransformable is written against.
                    val (scale, rotation, translation) = cropStateScope.cropImageTranslation
                    translationX = translation.x
                    translationY = translation.y
                    scaleX = scale
                    scaleY = scale
                    rotationZ = rotation
                    transformOrigin = TransformOrigin(0f, 0f)
                }
        ) {
            // 56 px converted to dp and doubled is the total horizontal inset. The vertical inset
            // scales it by height over width, so the image keeps its aspect ratio. For example, a
            // 300×200 dp image at density 2 gives 56 dp horizontally and 200·56/300 ≈ 37.3 dp
            // vertically, leaving 244×162.7 dp.
            val paddingHorizontal = with(density) { 56f.toDp() } * 2
            val paddingVertical = imageDpSize.height * paddingHorizontal.value / imageDpSize.width.value
            Image(
                modifier = Modifier
                    .size(imageDpSize.width - paddingHorizontal, imageDpSize.height - paddingVertical)
                    .withTransparentBackground()
                    .align(Alignment.Center),
                bitmap = cropStateScope.cropBitmap
                    .asImageBitmap(),
                contentDescription = null
            )

        }
        // Drawn as a later sibling of the transformed box, so the frame sits on top and does not
        // move with the image.
        CropCanvas(
            modifier = Modifier.fillMaxSize(),
            rect = cropStateScope.cropCropRect
        )
    }


}

@Composable
private fun CropCanvas(
    modifier: Modifier = Modifier,
    rect: Rect
) {
    // An alpha below 1 makes the canvas draw into its own offscreen layer. The BlendMode.Src clear
    // below then replaces only this canvas's pixels, and the image shows through the hole.
    Canvas(modifier = modifier.graphicsLayer(alpha = 0.99f)) {
        // 绘制半透明的矩形
        drawRect(
            color = Color(0x55000000),
            size = size,
            topLeft = Offset.Zero
        )
        // Src writes transparent pixels over the dim fill inside rect, cutting the crop window.
        drawRect(
            color = Color.Transparent,
            size = rect.size,
            topLeft = rect.topLeft,
            blendMode = BlendMode.Src
        )
        drawRect(
            color = Color.White,
            size = rect.size,
            topLeft = rect.topLeft,
            style = Stroke(width = 5f),
        )
        // These four lines split rect into thirds. For example, left 100 and width 300 put the
        // vertical lines at x 200 and 300, each spanning the full height.
        drawLine(
            color = Color.LightGray,
            start = rect.topLeft.copy(x = rect.topLeft.x + rect.width / 3),
            end = Offset(x = rect.topLeft.x + rect.width / 3, y = rect.topLeft.y + rect.height),
            strokeWidth = 2f
        )
        drawLine(
            color = Color.LightGray,
            start = rect.topLeft.copy(x = rect.topLeft.x + rect.width / 3 * 2),
            end = Offset(x = rect.topLeft.x + rect.width / 3 * 2, y = rect.topLeft.y + rect.height),
            strokeWidth = 2f
        )
        drawLine(
            color = Color.LightGray,
            start = rect.topLeft.copy(y = rect.topLeft.y + rect.height / 3),
            end = Offset(x = rect.topLeft.x + rect.width, y = rect.topLeft.y + rect.height / 3),
            strokeWidth = 2f
        )
        drawLine(
            color = Color.LightGray,
            start = rect.topLeft.copy(y = rect.topLeft.y + rect.height / 3 * 2),
            end = Offset(x = rect.topLeft.x + rect.width, y = rect.topLeft.y + rect.height / 3 * 2),
            strokeWidth = 2f
        )
    }
}
