/*
 * Stacks the image view under the overlay, both filling the frame; the overlay's crop rectangle
 * goes to the image view, and a loaded image's width-to-height ratio becomes the overlay's
 * default.
 */
package com.velrinex.picture.crop

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The crop image under its overlay frame; the frame's changes refit the image. */
class UCropView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val cropImageView = CropImageView(context)
    val overlayView = OverlayView(context)

    init {
        addView(cropImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        overlayView.onCropRectChanged = { cropImageView.setCropRect(it) }
        // toFloat makes it a real ratio: a 400 × 300 image gives 1.33, not 1.
        cropImageView.onLoaded = { w, h -> overlayView.defaultAspectRatio(w / h.toFloat()) }
    }
}
