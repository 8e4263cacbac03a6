/*
 * Adapts Glide to the collage album's ImageEngine interface, loading each photo straight into its
 * view.
 */
package com.selvarex.ps.tools

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dravorio.easyphotos.engine.ImageEngine

/**
 * The collage album's image engine: thumbnails through Glide.
 */
object GlideEg : ImageEngine {
    /**
     * Returns the single object, for callers that expect a getter.
     */
    fun getInstance(): GlideEg = this

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).into(imageView)
    }
}
