/*
 * Shows a list of string and bitmap pairs as background thumbnails, using BackgroundDiff to
 * compare items. Each bound row forwards a tap to PickedBackgroundListener with the pair it shows.
 */
package com.selvarex.ps.ui.segmentation

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selvarex.ps.databinding.ItemSegmentationBackgroundBinding
import kotlin.Pair

class BackgroundAdapter(
  private val pickedBackgroundListener: PickedBackgroundListener
) : ListAdapter<Pair<String, Bitmap>, BackgroundViewHolder>(BackgroundDiff) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
    // attachToRoot is false because RecyclerView attaches the row itself.
    val itemSegmentationBackgroundBinding = ItemSegmentationBackgroundBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
    return BackgroundViewHolder(itemSegmentationBackgroundBinding)
  }

  override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
    val pair = getItem(position)
    // The click lambda captures this pair, so a recycled holder reports the item that was last
    // bound to it.
    holder.binding(pair) {
      pickedBackgroundListener.onBackPicked(pair)
    }
  }

  interface PickedBackgroundListener {
    fun onBackPicked(pair: Pair<String, Bitmap>)
  }
}
