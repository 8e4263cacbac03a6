package com.selvarex.ps.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView

/** A sticker that shows a picture, fitted into its frame. */
class StickerImageView(context: Context) : StickerView(context) {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }

    init {
        setMainView(imageView)
    }

    /** Shows the picture file at path; onLoaded runs once it is set (not when it can't be read). */
    fun setImageBitmap(path: String, onLoaded: () -> Unit) {
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        imageView.setImageBitmap(bitmap)
        onLoaded()
    }

    fun setImageDrawable(drawable: Drawable, onLoaded: () -> Unit) {
        imageView.setImageDrawable(drawable)
        onLoaded()
    }
}
