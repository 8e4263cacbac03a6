/*
 * Layers the blend scope's current bitmap beneath a GL texture view covering the same box, handing
 * that view to the scope through blendBindView.
 */
package com.evrimex.imageedit.edit.widget.processimages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import com.evrimex.imageedit.edit.state.scope.BlendStateScope
import jp.co.cyberagent.android.gpuimage.GLTextureView

@Composable
fun BlendImage(modifier: Modifier = Modifier, blendStateScope: BlendStateScope) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // As the first Box child it renders under the texture view, stretched by FillBounds to the
        // full box size.
        Image(
            modifier = Modifier.fillMaxSize(),
            bitmap = blendStateScope.currentBitmap.asImageBitmap(),
            contentDescription = "image",
            contentScale = ContentScale.FillBounds
        )

        AndroidView(factory = {
            GLTextureView(it).apply {
                // The AndroidView factory calls this once per created view, so recompositions do
                // not rebind it.
                blendStateScope.blendBindView(this)
            }
        }, modifier = Modifier.fillMaxSize())
    }
}
