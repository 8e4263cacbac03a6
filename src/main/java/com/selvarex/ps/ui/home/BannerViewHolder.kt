/*
 * Holds one inflated banner row and fills it on each bind with an image resource and a click
 * callback.
 */
package com.selvarex.ps.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.selvarex.ps.databinding.ItemHomeBannerBinding

class BannerViewHolder(private val binding: ItemHomeBannerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun binding(banner: Int, onPicked: () -> Unit) {
        binding.image.setImageResource(banner)
        // The listener is replaced on every bind, so a recycled row calls only the callback of its
        // latest item.
        binding.root.setOnClickListener { onPicked() }
    }
}
