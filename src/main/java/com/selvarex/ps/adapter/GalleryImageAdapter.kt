/*
 * Shows gallery photo paths in a grid, loaded with Glide into cells one quarter of the screen
 * width high. setData replaces the list, and setSelectedCount records how many photos the caller
 * has chosen. Once that count reaches maxCount, every cell draws at 40% opacity. Taps still reach
 * onClick, so the caller decides whether to take more.
 */
package com.selvarex.ps.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The picker's gallery grid: each photo path as a square; a tap hands its path on. Once
 * [maxCount] photos are chosen the grid dims.
 */
class GalleryImageAdapter(
    private val maxCount: Int,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<GalleryImageAdapter.VH>() {

    private val images = ArrayList<String>()
    private var selectedCount = 0

    class VH(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    fun setData(list: List<String>) {
        images.clear()
        images.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelectedCount(count: Int) {
        selectedCount = count
        // Every cell is redrawn because the dimming applies to all of them at once.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The width comes from the grid's span. With four columns the cells are square; on a
        // 1080-pixel-wide screen each is 270 pixels high.
        val side = parent.resources.displayMetrics.widthPixels / 4
        val iv = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return VH(iv)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val path = images[position]
        Glide.with(holder.imageView.context).load(path).into(holder.imageView)
        holder.imageView.alpha = if (selectedCount >= maxCount) 0.4f else 1f
        holder.imageView.setOnClickListener { onClick(path) }
    }

    override fun getItemCount(): Int = images.size
}
