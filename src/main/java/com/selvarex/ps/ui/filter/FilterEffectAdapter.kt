/*
 * Lists filter tiles through a ListAdapter diffed by EffectDiff. It records the highlighted
 * position in selectedFilter, which starts at 0. Each bound tile gets a picker callback that moves
 * the highlight after the listener has been told about the tap.
 */
package com.selvarex.ps.ui.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selvarex.ps.databinding.ItemFilterEffectBinding

class FilterEffectAdapter(private val filterListener: FilterListener, var selectedFilter: Int = 0) :
    ListAdapter<FilterInfo, EffectViewHolder>(EffectDiff) {
    interface FilterListener {
        fun onFilterPicked(position: Int, filterInfo: FilterInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectViewHolder {
        val binding =
            ItemFilterEffectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EffectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EffectViewHolder, position: Int) {
        holder.bind(getItem(position), filterListener) {
            // Moves the highlight by clearing the old item and setting the new one in place, then
            // rebinding both. With selectedFilter 0 and a tap at 3, item 0 is cleared, item 3 is
            // set, both are rebound, and selectedFilter becomes 3.
            getItem(selectedFilter).selected = false
            getItem(position).selected = true
            notifyItemChanged(selectedFilter)
            notifyItemChanged(position)
            selectedFilter = position
        }
    }
}
