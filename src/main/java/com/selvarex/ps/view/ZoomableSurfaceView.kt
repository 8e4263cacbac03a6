package com.selvarex.ps.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet

/**
 * The zoomable photo under a frame: a ZoomDragView (drawn with the view tree, so a capture of its
 * parent holds it); a null bitmap shows nothing.
 */
class ZoomableSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ZoomDragView(context, attrs) {

    fun setImageBitmap(bitmap: Bitmap?) {
        if (bitmap != null) setBitmap(bitmap)
    }
}
