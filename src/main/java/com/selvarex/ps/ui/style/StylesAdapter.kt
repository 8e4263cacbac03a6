/*
 * Shows style names as RecyclerView rows, diffed by StyleDiff, and forwards each pick to the
 * listener given at construction.
 */
package com.selvarex.ps.ui.style

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selvarex.ps.databinding.ItemStyleBinding

class StylesAdapter(
        private val pickListener: StylePickListener
) : ListAdapter<String, StyleViewHolder>(StyleDiff) {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): StyleViewHolder {
        return StyleViewHolder(ItemStyleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        val style = getItem(position)
        // Each holder receives its style name and the shared listener.
        holder.binding(style, pickListener)
    }

    interface StylePickListener {
        fun onStylePicked(style: String)
    }
}
