/*
 * Lets the list differ match pixel shape entries by index and redraw an entry only when old and
 * new stop being equal.
 */
package com.selvarex.ps.ui.pixel

import androidx.recyclerview.widget.DiffUtil

object PixelDiff: DiffUtil.ItemCallback<PixelShapeInfo>() {
    override fun areItemsTheSame(oldItem: PixelShapeInfo, newItem: PixelShapeInfo): Boolean =
        oldItem.index == newItem.index

    override fun areContentsTheSame(oldItem: PixelShapeInfo, newItem: PixelShapeInfo): Boolean =
        oldItem == newItem
}
