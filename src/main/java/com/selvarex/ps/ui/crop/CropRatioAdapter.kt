/*
 * Shows crop ratios in a RecyclerView: each row inflates an ItemCropRatioBinding into a
 * RatioViewHolder, binding passes the item and the shared listener, and RatioDiff decides which
 * rows change when a new list is submitted.
 */
package com.selvarex.ps.ui.crop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selvarex.ps.databinding.ItemCropRatioBinding

class CropRatioAdapter(private val ratioListener: RatioListener) :
    ListAdapter<CropRatio, RatioViewHolder>(RatioDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatioViewHolder {
        val binding = ItemCropRatioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RatioViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RatioViewHolder, position: Int) {
        holder.bind(getItem(position), ratioListener)
    }

    // 裁剪比例监听
    interface RatioListener {
        fun onRatioPicked(ratio: CropRatio)
    }
}
