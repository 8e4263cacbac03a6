/*
 * Fills one product row from a Product and passes row clicks to the callback that the adapter
 * supplies. switchSelected sets the selected state of the content layout. The adapter calls it
 * after every bind.
 */
package com.selvarex.ps.user.pay

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.velrinex.defray.service.entites.Product
import com.selvarex.ps.databinding.ItemProductBinding

class ProductViewHolder(private val binding: ItemProductBinding) :
    RecyclerView.ViewHolder(binding.root) {

  fun binding(product: Product, onPicked: () -> Unit) {
    binding.name.text = product.name
    binding.currentPrice.text = product.current_price.toString()

    // Adds strike-through while keeping the other paint flags on this view.
    binding.originalPrice.paintFlags = binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    binding.originalPrice.text = "原价${product.original_price}"
    binding.descHit.text = product.desc

    // Replaces any earlier listener, so a recycled view only runs the callback from its latest
    // bind.
    binding.root.setOnClickListener {
      onPicked()
    }
  }

  fun switchSelected(picked: Boolean) {
    binding.contentLayout.isSelected = picked
  }
}
