/*
 * Turns taps on picture rows into picks reported through PicturePickerListener. With pickCount of
 * one or less, a tap reports that picture at once. Otherwise taps toggle pictures in an
 * insertion-ordered set and update the row badge, and the set is reported once it reaches
 * pickCount.
 */
package com.selvarex.ps.ui.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selvarex.ps.databinding.ItemPickerPictureBinding

class PickerPictureAdapter(
    private val onPicturePicker: PicturePickerListener,
    private val pickCount: Int
) : ListAdapter<Picture, PictureViewHolder>(PictureDiff) {

    /**
     * Keeps tap order, so badge numbers and the reported list follow the order pictures were
     * picked. Duplicates are detected by Picture's data-class equality.
     */
    private val multiplePictures by lazy { LinkedHashSet<Picture>() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val binding = ItemPickerPictureBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PictureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        val picture = getItem(position)
        holder.bind(position, picture) {
            if (pickCount <= 1) {
                onPicturePicker.onSinglePicturePicker(it)
            } else {
                // A second click on an already picked picture unpicks it
                if (multiplePictures.add(it)) {
                    holder.switchPicked(true, multiplePictures.size)
                } else {
                    multiplePictures.remove(it)
                    holder.switchPicked(false)
                }
                if (multiplePictures.size >= pickCount) {
                    onPicturePicker.onMultiplePicturePicked(multiplePictures.toList())
                }
            }
        }
    }
}
