/*
 * Binds one Picture into a picker row and shows or hides the row's pick-order badge.
 */
package com.selvarex.ps.ui.picker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvarex.ps.databinding.ItemPickerPictureBinding
import com.selvarex.ps.util.screenWidth

class PictureViewHolder(private val binding: ItemPickerPictureBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int, picture: Picture, onPicked: (Picture) -> Unit) {
        val image = binding.image
        // Height is a third of screenWidth, so a width of 1080 gives 360.
        image.layoutParams.height = screenWidth / 3
        binding.picture = picture
        binding.position = position
        // The badge is hidden on every bind, so a reused row starts without a number.
        binding.pickedCount.visibility = View.GONE
        binding.root.setOnClickListener { onPicked.invoke(picture) }
    }

    fun switchPicked(isPicked: Boolean, count: Int = 1) {
        if (isPicked) {
            binding.pickedCount.visibility = View.VISIBLE
            // Count is the picked set's size at the moment of the tap, as passed in by the
            // adapter.
            binding.pickedCount.text = count.toString()
        } else {
            binding.pickedCount.visibility = View.GONE
        }
    }
}
