/*
 * Holds one special-effect row; bind sets the effect and click listener as binding variables, so
 * the row layout reads both from there.
 */
package com.selvarex.ps.ui.special

import androidx.recyclerview.widget.RecyclerView
import com.selvarex.ps.databinding.ItemSpecialEffectBinding

class SpecialViewHolder(private val binding: ItemSpecialEffectBinding):
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        specialEffect: SpecialEffect,
        specialClickListener: SpecialAdapter.SpecialClickListener
    ) {
        binding.special = specialEffect
        binding.listener = specialClickListener
    }
}
