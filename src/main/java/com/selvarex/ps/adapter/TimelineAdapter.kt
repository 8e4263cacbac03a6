/*
 * Shows the frame bitmaps given at construction, one per cell, in list order; the adapter itself
 * never changes the list.
 */
package com.selvarex.ps.adapter

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** The player's timeline strip: one frame a second, each at its own width. */
class TimelineAdapter(private val frames: List<Bitmap>) :
    RecyclerView.Adapter<TimelineAdapter.VH>() {

    class VH(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val iv = ImageView(parent.context).apply {
            // The height fills the strip while the width wraps. Together with adjustViewBounds,
            // this lets each frame's width follow its aspect ratio at that height.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_XY
            adjustViewBounds = true
        }
        return VH(iv)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.imageView.setImageBitmap(frames[position])
    }

    override fun getItemCount(): Int = frames.size
}
