/*
 * Draws the beauty scope's bitmap and, on top of it, the lip and eyebrow paths as translucent red
 * overlays.
 */
package com.evrimex.imageedit.edit.widget.processimages

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import com.evrimex.imageedit.edit.state.scope.BeautyStateScope

@Composable
fun BeautyImageBox(modifier: Modifier = Modifier, scope: BeautyStateScope) {

    Image(
        bitmap = scope.beautyBitmap.asImageBitmap(), contentDescription = "Beauty",
        modifier = modifier
            .drawWithContent {
                // Image pixels are drawn first so the paths that follow appear above them.
                drawContent()
                // A null path skips its overlay; both paths use 50% alpha.
                scope.beautyLipPath?.let {
                    drawPath(path = it, color = Color.Red, alpha = 0.5f)
                }
                scope.beautyEyebrowPath?.let {
                    drawPath(path = it, color = Color.Red, alpha = 0.5f)
                }

            }
    )
}
