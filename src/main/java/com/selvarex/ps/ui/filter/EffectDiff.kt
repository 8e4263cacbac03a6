/*
 * Diffs filter tiles: two items are the same tile when their filterIndex matches, and their
 * contents match only when they are equal and their selected flags agree.
 */
package com.selvarex.ps.ui.filter

import androidx.recyclerview.widget.DiffUtil

object EffectDiff : DiffUtil.ItemCallback<FilterInfo>() {
    override fun areItemsTheSame(oldItem: FilterInfo, newItem: FilterInfo): Boolean {
        return oldItem.filterIndex == newItem.filterIndex
    }

    override fun areContentsTheSame(oldItem: FilterInfo, newItem: FilterInfo): Boolean {
        return oldItem == newItem && oldItem.selected == newItem.selected
    }
}
