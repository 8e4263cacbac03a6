/*
 * Shows EditFeatures items in a RecyclerView, with one inflated ItemEditFeaturesBinding row per
 * holder and list updates diffed through FeaturesDiff. Every row forwards taps to the single
 * FeaturesListener given at construction.
 */
package com.selvarex.ps.ui.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selvarex.ps.databinding.ItemEditFeaturesBinding

class FeaturesAdapter(private val featuresListener: FeaturesListener) :
    ListAdapter<EditFeatures, FeaturesViewHolder>(FeaturesDiff) {

    interface FeaturesListener {
        fun onFeaturesClick(features: EditFeatures)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturesViewHolder {
        val binding = ItemEditFeaturesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeaturesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeaturesViewHolder, position: Int) {
        val item = getItem(position)
        // Rebinding on each reuse replaces the row's click target with the item now at this
        // position.
        holder.bind(item, featuresListener)
    }
}
