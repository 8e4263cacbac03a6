/*
 * Builds one fixed-size, center-cropped ImageView per row in code, and Glide loads the frame
 * string for each position into it.
 */
package com.selvarex.ps.ui.activitys

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class ThumbnailAdapter(private val frames: List<String>) :
    RecyclerView.Adapter<ThumbnailAdapter.VH>() {

    /**
     * Converts 80 by 70 dp to pixels with the system density; at density 2.0 that gives 160 by 140
     * px.
     */
    private val thumbWidthPx = (80 * Resources.getSystem().displayMetrics.density).toInt()
    private val thumbHeightPx = (70 * Resources.getSystem().displayMetrics.density).toInt()

    inner class VH(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val iv = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(thumbWidthPx, thumbHeightPx)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return VH(iv)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // DATA caches only the fetched source on disk, so resized results are decoded again but
        // the original is not fetched again.
        Glide.with(holder.imageView.context)
            .load(frames[position])
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
            .into(holder.imageView)
    }

    override fun getItemCount(): Int = frames.size
}
