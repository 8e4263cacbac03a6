/*
 * One shared instance, created on first use, serves every kind of load the picture selector asks
 * for. Pausing and resuming apply to Glide's requests for the given context.
 */
package com.selvarex.ps.tools

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.selvarex.ps.select.engine.ImageEngine

/** The picture selector's image loads, through Glide. */
class GlideEngine private constructor() : ImageEngine {
    companion object {
        /**
         * Created on the first call to createGlideEngine, and the same instance is returned on
         * every call after.
         */
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        // The override sets the decode size, so large images are not decoded at full resolution.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // The override of 180 times a multiplier of 0.5 decodes at about 90x90, and the 8-pixel
        // corners are rounded after the centre crop.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8)).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Each grid cell is decoded at 200x200, centre-cropped to fill it.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
