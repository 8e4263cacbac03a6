/*
 * Lists pixel shape choices in a RecyclerView, diffed by PixelDiff, and tracks one selected row by
 * adapter position. A row's click callback moves the selection, redraws the old and new rows and
 * reports the shape to the listener, and new shapes are appended by submitting a copied list.
 */
package com.selvarex.ps.ui.pixel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selvarex.ps.databinding.ItemPixelShapeBinding

class PixelShapeAdapter(
  private val pixelShapeClickListener: PixelShapeClickListener
) :
  ListAdapter<PixelShapeInfo, PixelViewHolder>(PixelDiff) {

  interface PixelShapeClickListener {

    fun onPixelShapePicked(pixelShape: PixelShapeInfo)
  }

  private var selectedPosition = -1

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PixelViewHolder {
    return PixelViewHolder(
      ItemPixelShapeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
  }

  override fun onBindViewHolder(holder: PixelViewHolder, position: Int) {
    val pixelShapeInfo = getItem(position)
    holder.binding(pixelShapeInfo, selectedPosition == position) { pixelInfo ->
      val pre = selectedPosition
      selectedPosition = position
      notifyItemChanged(pre)
      notifyItemChanged(selectedPosition)
      pixelShapeClickListener.onPixelShapePicked(pixelInfo)
    }
  }

  fun addItem(pixelShape: PixelShapeInfo) {
    val newList = currentList.toMutableList()
    // The index matches the slot the shape takes, so it is 0 on an empty list.
    pixelShape.index = newList.size
    newList.add(pixelShape)
    submitList(newList)
  }

  fun changeSelectedValue(resolution: Float, offset: Float, size: Float, alpha: Float) {
    val list = currentList.toMutableList()
    val selectedShape = list[selectedPosition]
    selectedShape.resolution = resolution
    selectedShape.offset = offset
    selectedShape.size = size
    selectedShape.alpha = alpha
  }
}
