/*
 * Fills one filter tile with its name, its preview bitmap and a selected or normal background. A
 * click first reports the holder's current adapter position and item to the listener, then runs
 * onPicker, which the adapter uses to move the highlight.
 */
package com.selvarex.ps.ui.filter

import androidx.recyclerview.widget.RecyclerView
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ItemFilterEffectBinding

class EffectViewHolder(private val binding: ItemFilterEffectBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        filterInfo: FilterInfo,
        filterListener: FilterEffectAdapter.FilterListener,
        onPicker: () -> Unit
    ) {
        binding.name.text = filterInfo.name

        binding.image.setImageBitmap(filterInfo.previewBitmap)

        binding.root.setBackgroundResource(
            if (filterInfo.selected) {
                R.drawable.item_filter_selected
            } else {
                R.drawable.item_filter_normal
            }
        )

        binding.root.setOnClickListener {
            filterListener.onFilterPicked(adapterPosition, filterInfo)
            onPicker()
        }
    }
}
