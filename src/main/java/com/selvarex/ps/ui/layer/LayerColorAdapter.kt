/*
 * Shows a list of Int color entries in a RecyclerView, inflating one color-pick item per entry and
 * handing each to LayerColorViewHolder with the listener given at construction; ColorDiff decides
 * which rows change when a new list is submitted.
 */
package com.selvarex.ps.ui.layer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selvarex.ps.databinding.ItemLayerColorPickBinding

class LayerColorAdapter(private val colorPickListener: ColorPickListener) :
    ListAdapter<Int, LayerColorViewHolder>(ColorDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayerColorViewHolder {
        val view = ItemLayerColorPickBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LayerColorViewHolder(view)
    }

    override fun onBindViewHolder(holder: LayerColorViewHolder, position: Int) {
        val color = getItem(position)
        holder.binding(color, colorPickListener)
    }

    fun interface ColorPickListener {
        fun onColorPicked(color: Int)
    }
}
