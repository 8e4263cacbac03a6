/*
 * Holds Compose-observable layout state for a puzzle image: the measured container size, the
 * image's pixel size, and the scale and offset applied to it. Callers set boxSize first and then
 * call initialImageScaleValue with the image size. That call multiplies the current scale by a
 * factor taken from comparing the two aspect ratios. If either size is still zero, the scale is
 * left as it is.
 */
package com.evrimex.imageedit.puzzle.state

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger

class ImagePuzzleImageState(
    private val imageUri: Uri,
    private val context: Context,
    private val density: Density
) {

    private val logger: Logger = ConcentrateLogger.logger {}

    var boxSize by mutableStateOf(Size.Zero)

    var imageSize by mutableStateOf(Size.Zero)

    /**
     * Falls back to 1dp by 1dp until imageSize is set, so consumers never receive a zero size.
     * Otherwise it converts pixels to dp with the density captured at construction.
     */
    val imageDpSize by derivedStateOf {
        if (imageSize == Size.Zero)
            DpSize(1.dp, 1.dp)
        else with(density) { imageSize.toDpSize() }
    }

    var scale by mutableFloatStateOf(1f)

    var offset by mutableStateOf(Offset.Zero)

    fun initialImageScaleValue(size: Size) {
        imageSize = size
        if (boxSize != Size.Zero && imageSize != Size.Zero) {
            // Fit the image to the box along the side that limits it
            scale *= if (boxSize.width / boxSize.height > imageSize.width / imageSize.height) {
                // Box 400x300 (ratio 1.33) against image 200x200 (ratio 1.0) takes this branch:
                // factor 400/200 = 2, so the image becomes 400x400 and covers the box.
                boxSize.width / imageSize.width

            } else {
                boxSize.height / imageSize.height
            }
        }
        logger.info { scale }
    }

    fun updateImageToWrapBox() {

        logger.info { boxSize }
        logger.info { imageSize }
        logger.info { scale }
    }
}
