/*
 * Lists stickers and emoji in one RecyclerView, with items typed as Any so that a single list can
 * mix both kinds; each row is bound by LayerStickerViewHolder, and LayerStickerDiff compares
 * entries when a new list is submitted.
 */
package com.selvarex.ps.ui.layer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selvarex.ps.databinding.ItemLayerStickerBinding

class LayerStickerAdapter(private val listener: LayerStickerOrEmojiListener) :
    ListAdapter<Any, LayerStickerViewHolder>(LayerStickerDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayerStickerViewHolder {
        val binding = ItemLayerStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LayerStickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LayerStickerViewHolder, position: Int) {
        val any = getItem(position)
        holder.binding(any, listener)
    }

    fun interface LayerStickerOrEmojiListener {
        fun onStickerOrEmojiPicked(any: Any)
    }
}
