/*
 * Binds one style path to a list row, and a tap on that row reports the same path to the pick
 * listener.
 */
package com.selvarex.ps.ui.style

import androidx.recyclerview.widget.RecyclerView
import com.selvarex.ps.databinding.ItemStyleBinding

class StyleViewHolder(private val binding: ItemStyleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun binding(style: String, pickListener: StylesAdapter.StylePickListener) {
        binding.style = style
        binding.root.setOnClickListener {
            pickListener.onStylePicked(style)
        }
    }
}
