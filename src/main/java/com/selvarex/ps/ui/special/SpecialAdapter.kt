/*
 * Shows SpecialEffect items in a RecyclerView; ListAdapter compares each newly submitted list
 * against the current one using SpecialDiff. Each row inflates its own ItemSpecialEffectBinding,
 * and every bind hands the row's item and the one listener from the constructor to
 * SpecialViewHolder.
 */
package com.selvarex.ps.ui.special

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selvarex.ps.databinding.ItemSpecialEffectBinding

class SpecialAdapter(
    private val listener: SpecialClickListener
) :ListAdapter<SpecialEffect, SpecialViewHolder>(SpecialDiff) {


    interface SpecialClickListener {
        fun onSpecialPicked(specialEffect: SpecialEffect)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialViewHolder {
        // The binding is not attached to parent here, because RecyclerView attaches the row view
        // itself.
        val dataBinding: ItemSpecialEffectBinding = ItemSpecialEffectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SpecialViewHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: SpecialViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }

}
