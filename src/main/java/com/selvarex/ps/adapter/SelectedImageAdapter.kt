/*
 * Keeps the chosen photo paths in the order added and shows them as 64dp squares. addImage appends
 * one path and animates its insertion. A tap removes that photo and then calls onRemoved so the
 * caller can update itself. getAll hands out the live list, so later taps change what the caller
 * holds.
 */
package com.selvarex.ps.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** The picker's chosen photos in a row, in the order chosen; a tap takes one out again. */
class SelectedImageAdapter(
    private val onRemoved: () -> Unit
) : RecyclerView.Adapter<SelectedImageAdapter.VH>() {

    private val images = ArrayList<String>()

    class VH(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    fun getAll(): ArrayList<String> = images

    fun addImage(path: String) {
        images.add(path)
        notifyItemInserted(images.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // 64 dp is converted to pixels; at density 3.0 each square is 192 pixels.
        val side = (64 * parent.resources.displayMetrics.density).toInt()
        val iv = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(side, side)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return VH(iv)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        Glide.with(holder.imageView.context).load(images[position]).into(holder.imageView)
        holder.imageView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            // The position is read at tap time because earlier removals shift the rows; the bound
            // position could remove the wrong path.
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            images.removeAt(at)
            notifyItemRemoved(at)
            onRemoved()
        }
    }

    override fun getItemCount(): Int = images.size
}
