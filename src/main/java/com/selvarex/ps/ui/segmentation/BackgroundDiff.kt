/*
 * Tells ListAdapter that pairs with equal string keys are the same row. That row is redrawn only
 * when the whole pair, bitmap included, differs.
 */
package com.selvarex.ps.ui.segmentation

import android.graphics.Bitmap
import androidx.recyclerview.widget.DiffUtil
import kotlin.Pair

object BackgroundDiff : DiffUtil.ItemCallback<Pair<String, Bitmap>>() {
  override fun areItemsTheSame(oldItem: Pair<String, Bitmap>, newItem: Pair<String, Bitmap>): Boolean {
    return oldItem.first == newItem.first
  }

  override fun areContentsTheSame(oldItem: Pair<String, Bitmap>, newItem: Pair<String, Bitmap>): Boolean {
    return oldItem == newItem
  }

}
