/*
 * Fills a feature row with its icon and name, and sends a tap anywhere on the row to the listener
 * together with that row's item.
 */
package com.selvarex.ps.ui.edit

import androidx.recyclerview.widget.RecyclerView
import com.selvarex.ps.databinding.ItemEditFeaturesBinding

class FeaturesViewHolder(private val binding: ItemEditFeaturesBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(features: EditFeatures, listener: FeaturesAdapter.FeaturesListener) {
        binding.image.setImageResource(features.iconRes)
        binding.features.text = features.name
        binding.root.setOnClickListener { listener.onFeaturesClick(features) }
    }
}
