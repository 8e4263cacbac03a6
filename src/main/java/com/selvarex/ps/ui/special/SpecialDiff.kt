/*
 * Effects keep their identity by overlay path, and one at the same path is redrawn only when
 * equals reports a change.
 */
package com.selvarex.ps.ui.special

import androidx.recyclerview.widget.DiffUtil

object SpecialDiff : DiffUtil.ItemCallback<SpecialEffect>() {
    // One effect per overlay file.
    override fun areItemsTheSame(oldItem: SpecialEffect, newItem: SpecialEffect): Boolean =
        oldItem.path == newItem.path

    override fun areContentsTheSame(oldItem: SpecialEffect, newItem: SpecialEffect): Boolean =
        oldItem == newItem
}
