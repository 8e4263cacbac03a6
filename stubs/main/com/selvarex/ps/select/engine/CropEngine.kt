// Stand-in for the picture selector v3 (renamed under the app's package): the app's cropper of a picked image.
package com.selvarex.ps.select.engine

import android.net.Uri
import androidx.fragment.app.Fragment

/** Starts a crop of [srcUri] into [destinationUri] from [fragment], whose result comes back with [requestCode]. */
fun interface CropEngine {
    fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int)
}
