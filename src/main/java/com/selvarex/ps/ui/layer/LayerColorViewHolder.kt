/*
 * Binds one color entry to its item view: the Int is applied as a background resource, and tapping
 * the view reports that same Int to the listener.
 */
package com.selvarex.ps.ui.layer

import androidx.recyclerview.widget.RecyclerView
import com.selvarex.ps.databinding.ItemLayerColorPickBinding

class LayerColorViewHolder(private val binding: ItemLayerColorPickBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun binding(color: Int, colorPickListener: LayerColorAdapter.ColorPickListener) {
        binding.colorView.setBackgroundResource(color)
        binding.colorView.setOnClickListener { colorPickListener.onColorPicked(color) }
    }
}
