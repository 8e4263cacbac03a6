/*
 * Tells DiffUtil that two color entries match, both as the same item and as the same content, only
 * when their Int values are equal.
 */
package com.selvarex.ps.ui.layer

import androidx.recyclerview.widget.DiffUtil

object ColorDiff : DiffUtil.ItemCallback<Int>() {
    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }
}
