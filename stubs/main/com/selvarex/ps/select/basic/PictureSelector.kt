// Stand-in for the picture selector v3 (renamed under the app's package; its served package clashes with v2): the entry of the picker.
package com.selvarex.ps.select.basic

import android.app.Activity
import androidx.fragment.app.Fragment

class PictureSelector private constructor(private val activity: Activity) {
    companion object {
        fun create(activity: Activity) = PictureSelector(activity)

        fun create(fragment: Fragment) = PictureSelector(fragment.requireActivity())
    }

    /** The picker over the device's images ([com.selvarex.ps.select.config.SelectMimeType.ofImage]) or videos. */
    fun openGallery(mimeType: Int) = PictureSelectionModel(activity, mimeType)
}
