/*
 * Binds one sticker or emoji entry: an Int is shown as an image resource and a String as emoji
 * text.
 */
package com.selvarex.ps.ui.layer

import androidx.recyclerview.widget.RecyclerView
import com.selvarex.ps.databinding.ItemLayerStickerBinding

class LayerStickerViewHolder(private val binding: ItemLayerStickerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun binding(any: Any, listener: LayerStickerAdapter.LayerStickerOrEmojiListener) {
        // Each branch clears the other view so that a recycled row does not keep the previous
        // item's image or text.
        when (any) {
            is Int -> {
                binding.image.setImageResource(any)
                binding.emojiText.text = ""
            }
            is String -> {
                binding.image.setImageDrawable(null)
                binding.emojiText.text = any
            }
        }
        binding.root.setOnClickListener { listener.onStickerOrEmojiPicked(any) }
    }
}
