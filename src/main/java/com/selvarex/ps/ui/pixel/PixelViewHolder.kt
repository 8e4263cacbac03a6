/*
 * Binds one pixel shape row by showing the shape's icon, marking the root as selected or not, and
 * passing image clicks to the callback with the bound shape.
 */
package com.selvarex.ps.ui.pixel

import androidx.recyclerview.widget.RecyclerView
import com.selvarex.ps.databinding.ItemPixelShapeBinding

class PixelViewHolder(private val binding: ItemPixelShapeBinding) :
  RecyclerView.ViewHolder(binding.root) {

  fun binding(pixelShape: PixelShapeInfo, isSelected: Boolean, onPixelPicked: (PixelShapeInfo) -> Unit) {
      binding.root.isSelected = isSelected
      binding.image.also {
      it.setImageResource(pixelShape.shapeRes)
      it.setOnClickListener { onPixelPicked.invoke(pixelShape) }
    }
  }
}
