/*
 * Tells the ListAdapter how to compare crop ratios.
 */
package com.selvarex.ps.ui.crop

import androidx.recyclerview.widget.DiffUtil

object RatioDiff : DiffUtil.ItemCallback<CropRatio>() {
    override fun areItemsTheSame(oldItem: CropRatio, newItem: CropRatio): Boolean {
        // Identity is the image resource, so two ratios that share one image count as the same
        // row.
        return oldItem.imageRes == newItem.imageRes
    }

    override fun areContentsTheSame(oldItem: CropRatio, newItem: CropRatio): Boolean {
        return oldItem == newItem
    }
}
