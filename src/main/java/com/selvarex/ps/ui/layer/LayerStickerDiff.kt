package com.selvarex.ps.ui.layer

import androidx.recyclerview.widget.DiffUtil

/** Items are sticker resource ids (Int) or emoji text (String); each is its own identity. */
object LayerStickerDiff : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
