/*
 * Draws a base bitmap stretched over a clipped box and, when a sticker bitmap is present, overlays
 * it centered at 30% of the box width. The sticker's rotation, zoom, offset and alpha are read
 * from StickerStateScope, and gestures on the sticker go back to that scope's
 * stickerTransformable. The scope therefore holds the state that both drawing and gesture handling
 * share.
 */
package com.evrimex.imageedit.edit.widget.processimages

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.evrimex.imageedit.edit.state.scope.StickerStateScope
import com.evrimex.imageedit.edit.state.scope.toIntOffset
import com.evrimex.imageedit.edit.widget.extension.gestureTransformable

/**
 * 添加贴纸表情模式下的图片显示
 * 实际显示的图片
 */
@Composable
fun StickerImageBox(modifier: Modifier = Modifier, stickerStateScope: StickerStateScope) {
    // Clipping keeps a sticker that is moved or zoomed past the edges from drawing outside the
    // image area.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clipToBounds(), contentAlignment = Alignment.Center
    ) {
        // FillBounds stretches the bitmap to the box size and ignores its aspect ratio.
        Image(
            bitmap = stickerStateScope.currentBitmap.asImageBitmap(),
            contentDescription = "Image", modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        val sticker = stickerStateScope.currentSticker
        // When there is no sticker, only the base image is shown.
        if (sticker != null) {
            val stickerTranslation = stickerStateScope.stickerTranslation

            // The lambda form of offset reads the translation at placement time, and remember
            // rebuilds the lambda only when stickerTranslation changes.
            val offsetLambda: Density.() -> IntOffset = remember(stickerTranslation) {
                {
                    stickerTranslation.offset.toIntOffset()
                }
            }
            // The sticker is 30% of the box width, with its height set by the bitmap's aspect
            // ratio through FillWidth; the white border outlines its bounds.
            Image(
                bitmap = sticker.asImageBitmap(), contentDescription = "Sticker",
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .rotate(stickerTranslation.angle)
                    .scale(stickerTranslation.zoom)
                    .offset(offsetLambda)
                    .alpha(stickerStateScope.stickerAlpha)
                    .border(1.dp, Color.White, shape = RoundedCornerShape(4.dp))
                    .gestureTransformable(remember(stickerStateScope) {
                        // Remembering the reference keyed on the scope passes the same function
                        // across recompositions until the scope changes.
                        stickerStateScope::stickerTransformable
                    })
                , contentScale = ContentScale.FillWidth

            )
        }
    }
}
