/*
 * Styles are plain path strings, so string equality answers both checks: a path that matches is
 * the same unchanged item.
 */
package com.selvarex.ps.ui.style

import androidx.recyclerview.widget.DiffUtil

/** A style is its asset path. */
object StyleDiff : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
