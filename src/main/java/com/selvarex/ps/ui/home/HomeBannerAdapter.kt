/*
 * Shows a list of banner image resources in a RecyclerView and uses BannerDiff to work out updates
 * when a new list is submitted. Each row is inflated per holder, and a tap passes that row's
 * resource to the listener given at construction.
 */
package com.selvarex.ps.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selvarex.ps.databinding.ItemHomeBannerBinding

class HomeBannerAdapter(private val bannerListener: BannerItemClickListener) :
    ListAdapter<Int, BannerViewHolder>(BannerDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // The row is not attached to the parent here, because the RecyclerView adds it itself.
        val binding = ItemHomeBannerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = getItem(position)
        // The item is captured at bind time, so a tap reports the value bound then.
        holder.binding(item) {
            bannerListener.onBannerPicked(item)
        }
    }

    /**
     * Implemented by the host to react to a tapped banner, with res being the resource shown in
     * that row.
     */
    interface BannerItemClickListener {
        fun onBannerPicked(res: Int)
    }
}
