/*
 * Holds one item row and hands a filter and the pick listener to its data-binding variables.
 */
package com.selvarex.ps.ui.adjust

import androidx.recyclerview.widget.RecyclerView

import com.selvarex.ps.databinding.ItemAdjustValueBinding

class AdjustViewHolder(private val binding: ItemAdjustValueBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun binding(
        filter: AdjustFilter,
        listener: AdjustValueAdapter.ValueFilterListener
    ) {
        binding.adjustFilter = filter
        binding.pickedListener = listener
    }
}
