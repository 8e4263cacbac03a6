package com.selvarex.ps.ui.adjust

import androidx.recyclerview.widget.DiffUtil

object AdjustDiff : DiffUtil.ItemCallback<AdjustFilter>() {
    // Two entries share a name, so an entry is its filter instance.
    override fun areItemsTheSame(oldItem: AdjustFilter, newItem: AdjustFilter): Boolean =
        oldItem.filter === newItem.filter

    override fun areContentsTheSame(oldItem: AdjustFilter, newItem: AdjustFilter): Boolean =
        oldItem == newItem
}
