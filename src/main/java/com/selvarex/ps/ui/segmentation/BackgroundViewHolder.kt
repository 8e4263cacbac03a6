/*
 * Holds one background row. binding shows the pair's bitmap and replaces the row's click listener
 * with onPicked, so each bind sets both again.
 */
package com.selvarex.ps.ui.segmentation

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.selvarex.ps.databinding.ItemSegmentationBackgroundBinding
import kotlin.Pair

class BackgroundViewHolder(private val binding: ItemSegmentationBackgroundBinding) :
    RecyclerView.ViewHolder(binding.root) {
  fun binding(pair: Pair<String, Bitmap>, onPicked: () -> Unit) {
    binding.image.setImageBitmap(pair.second)
    binding.root.setOnClickListener {
      onPicked()
    }
  }

}
