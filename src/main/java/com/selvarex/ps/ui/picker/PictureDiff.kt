package com.selvarex.ps.ui.picker

import androidx.recyclerview.widget.DiffUtil

/**
 * A picture is told apart by its path; equal pictures have the same name and path.
 */
object PictureDiff : DiffUtil.ItemCallback<Picture>() {

    override fun areItemsTheSame(oldItem: Picture, newItem: Picture): Boolean {
        return oldItem.path == newItem.path
    }

    override fun areContentsTheSame(oldItem: Picture, newItem: Picture): Boolean {
        return oldItem == newItem
    }
}
