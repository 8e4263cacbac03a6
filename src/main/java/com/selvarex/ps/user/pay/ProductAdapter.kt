/*
 * Shows products as a single-selection list. pickedPosition marks the chosen row and starts at the
 * first item. A click tells the listener which product was picked, moves the selection to the
 * clicked row and redraws both the old and new rows, so only one row appears selected.
 */
package com.selvarex.ps.user.pay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrinex.defray.service.entites.Product
import com.selvarex.ps.databinding.ItemProductBinding

class ProductAdapter(private val productPickListener: ProductPickListener) :
    ListAdapter<Product, ProductViewHolder>(ProductDiff) {

  private var pickedPosition = 0

  /**
   * Throws when the list is empty, because getItem(0) has no item to return.
   */
  fun obtainPicked(): Product = getItem(pickedPosition)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
    val binding = ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ProductViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
    val product = getItem(position)
    holder.binding(product) {
      productPickListener.onProductPicked(product)
      val prePickedPosition = pickedPosition
      // This is the position looked up at click time, not one captured at bind time.
      val clickedPosition = holder.adapterPosition
      // NO_POSITION means the holder is no longer bound. In that case the previous selection
      // stays.
      if (clickedPosition != RecyclerView.NO_POSITION) pickedPosition = clickedPosition

      notifyItemChanged(prePickedPosition)
      notifyItemChanged(pickedPosition)
    }
    holder.switchSelected(pickedPosition == position)
  }

  interface ProductPickListener {
    fun onProductPicked(product: Product)
  }
}
