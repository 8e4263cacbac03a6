/*
 * Fills one crop ratio row with its label and icon and reports taps on the row to the listener.
 */
package com.selvarex.ps.ui.crop

import androidx.recyclerview.widget.RecyclerView
import com.selvarex.ps.databinding.ItemCropRatioBinding

class RatioViewHolder(private val binding: ItemCropRatioBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(cropRatio: CropRatio, ratioListener: CropRatioAdapter.RatioListener) {
        binding.name.text = cropRatio.getName()
        binding.image.setImageResource(cropRatio.imageRes)
        // Each bind replaces the click listener, so a recycled row reports its current ratio.
        binding.root.setOnClickListener { ratioListener.onRatioPicked(cropRatio) }
    }
}
