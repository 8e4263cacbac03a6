/*
 * Item callback that lets a DiffUtil-driven list match products between old and new lists.
 */
package com.selvarex.ps.user.pay

import androidx.recyclerview.widget.DiffUtil
import com.velrinex.defray.service.entites.Product

/**
 * Products are told apart by their id.
 */
object ProductDiff : DiffUtil.ItemCallback<Product>() {
    override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem.id == newItem.id

    /**
     * Uses Product's own equals, so an item keeping its id but with unequal contents is rebound in
     * place rather than removed and inserted.
     */
    override fun areContentsTheSame(oldItem: Product, newItem: Product) = oldItem == newItem
}
