/*
 * Frames the current image with the picked border. The border picture is stretched over the whole
 * box, and the image is inset above it. When no border is picked, the inset is zero and the image
 * fills the box.
 */
package com.evrimex.imageedit.edit.widget.processimages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.evrimex.imageedit.edit.state.scope.SideStateScope

/**
 * The image inside the picked border, the border as wide as its share of the shorter side.
 */
@Composable
fun SideImage(modifier: Modifier = Modifier, sideStateScope: SideStateScope) {
    BoxWithConstraints(modifier = modifier) {
        val side = sideStateScope.sideValue
        // Drawn first, so the image is drawn above it.
        if (side != null) {
            Image(
                painter = painterResource(side.image),
                contentDescription = "Side",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
        // The inset is the shorter side times the proportion: 300×400 dp at 0.1 gives 30 dp on
        // each side. maxWidth * 0 is just a zero Dp.
        val border = if (side == null) maxWidth * 0 else minOf(maxWidth, maxHeight) * sideStateScope.sideWidthProportion
        Box(modifier = Modifier.fillMaxSize().padding(border)) {
            Image(
                bitmap = sideStateScope.currentBitmap.asImageBitmap(),
                contentDescription = "Image",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
