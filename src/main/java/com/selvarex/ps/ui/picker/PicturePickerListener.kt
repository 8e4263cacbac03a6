/*
 * Receives picks from PickerPictureAdapter, either one picture or a full multi-pick list.
 */
package com.selvarex.ps.ui.picker

interface PicturePickerListener {
    fun onSinglePicturePicker(picture: Picture)
    fun onMultiplePicturePicked(pictures: List<Picture>)
}
