package com.selvarex.ps.select.engine

import android.content.Context
import android.widget.ImageView

// Pending the picture selector of issue 11: the loads the picker asks of its image engine.
interface ImageEngine {
    fun loadImage(context: Context, url: String, imageView: ImageView)
    fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int)
    fun loadAlbumCover(context: Context, url: String, imageView: ImageView)
    fun loadGridImage(context: Context, url: String, imageView: ImageView)
    fun pauseRequests(context: Context)
    fun resumeRequests(context: Context)
}
