/*
 * Holds one filter's name, index and preview bitmap, with a mutable selection flag.
 */
package com.selvarex.ps.ui.filter

import android.graphics.Bitmap

data class FilterInfo(
    val name: String,
    val filterIndex: Int,
    val previewBitmap: Bitmap,
    var selected: Boolean = false
)
