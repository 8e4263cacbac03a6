/*
 * Applies a preset filter to the full-size image. changeFilterIndex looks the filter up in
 * filterPreviewList, then renders it into filterBitmap in a coroutine on rememberScope, with
 * processing set while the work runs.
 */
package com.evrimex.imageedit.edit.state.scope

import android.graphics.Bitmap
import com.evrimex.imageedit.edit.state.ImageEditBasicScope
import com.evrimex.imageedit.edit.state.ProcessType
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlinx.coroutines.launch

interface FilterStateScope : ImageEditBasicScope {
    val filterImage: GPUImage
    var filterIndex: Int

    /**
     * Renders the picked filter over the current image into filterBitmap; 0 is the original.
     */
    fun changeFilterIndex(index: Int) {
        // An index with no preview entry is ignored and leaves filterIndex unchanged.
        val filter = filterPreviewList.getOrNull(index)?.filter ?: return
        filterIndex = index
        // When rememberScope is null, filterIndex still changes but filterBitmap is not rendered
        // again.
        rememberScope?.launch {
            processing = true
            filterBitmap = if (index == 0) currentBitmap else {
                filterImage.setFilter(filter)
                filterImage.getBitmapWithFilterApplied(currentBitmap)
            }
            processing = false
        }
    }

    fun filterCacheBitmap(): Bitmap = filterBitmap

    fun filterCancel() {
        filterIndex = 0
        filterBitmap = currentBitmap
        processType = ProcessType.None
    }
}
