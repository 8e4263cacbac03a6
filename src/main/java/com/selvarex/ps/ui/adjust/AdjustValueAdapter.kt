/*
 * Shows AdjustFilter items in a RecyclerView and uses AdjustDiff to compute changes between
 * submitted lists. Each holder receives its item and the shared ValueFilterListener, so it can
 * report picks.
 */
package com.selvarex.ps.ui.adjust

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.selvarex.ps.databinding.ItemAdjustValueBinding

class AdjustValueAdapter(private val filterListener: ValueFilterListener) :
    ListAdapter<AdjustFilter, AdjustViewHolder>(AdjustDiff) {

    interface ValueFilterListener {
        fun onValueFilterPicked(filter: AdjustFilter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdjustViewHolder {
        val view = ItemAdjustValueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdjustViewHolder(view)
    }

    override fun onBindViewHolder(holder: AdjustViewHolder, position: Int) {
        // getItem reads from the list last passed to submitList.
        val value = getItem(position)
        holder.binding(value, filterListener)
    }
}
