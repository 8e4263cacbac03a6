package com.selvarex.ps.ui.edit

import androidx.recyclerview.widget.DiffUtil

/**
 * A feature type stands once in the list, so it tells the items apart.
 */
object FeaturesDiff : DiffUtil.ItemCallback<EditFeatures>() {

    override fun areItemsTheSame(oldItem: EditFeatures, newItem: EditFeatures): Boolean {
        return oldItem.features == newItem.features
    }

    override fun areContentsTheSame(oldItem: EditFeatures, newItem: EditFeatures): Boolean {
        return oldItem == newItem
    }
}
