/*
 * Turns a list index into a GPUImage filter and renders one preview per entry of filterNames on
 * the Default dispatcher. createImageFilters walks filterNames with its index and asks
 * createFilter for the filter at that index. It reuses the given bitmap for index 0 and renders
 * every other index through one shared GPUImage under a lock.
 */
package com.evrimex.imageedit.edit.filter

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A filter with its name and a preview of it applied to the current image.
 */
data class ImageFilter(val name: String, val previewBitmap: Bitmap, val filter: GPUImageFilter)

/**
 * Builds the filter list, each filter with its preview rendered from the given thumbnail.
 */
class GPUImageFilterFactory(context: Context) {
    /**
     * Shared by every preview render, so setFilter and getBitmapWithFilterApplied must run
     * together as one step; the synchronized block below holds the lock across both.
     */
    private val gpuImage = GPUImage(context)

    /**
     * Indices line up with filterNames: 1 to 6 give the named effects, while 0 and any other value
     * give the plain pass-through GPUImageFilter, so an out-of-range index does not throw.
     */
    fun createFilter(index: Int): GPUImageFilter = when (index) {
        1 -> GPUImageGrayscaleFilter()
        2 -> GPUImageSepiaToneFilter()
        3 -> GPUImageColorInvertFilter()
        4 -> GPUImageSketchFilter()
        5 -> GPUImageToonFilter()
        6 -> GPUImageVignetteFilter()
        else -> GPUImageFilter()
    }

    suspend fun createImageFilters(bitmap: Bitmap): List<ImageFilter> = withContext(Dispatchers.Default) {
        filterNames.mapIndexed { index, name ->
            val filter = createFilter(index)
            // Index 0 keeps the thumbnail itself, so the first entry's preview is the same Bitmap
            // object that was passed in.
            val preview = if (index == 0) bitmap else synchronized(gpuImage) {
                gpuImage.setFilter(filter)
                gpuImage.getBitmapWithFilterApplied(bitmap)
            }
            ImageFilter(name, preview, filter)
        }
    }

    companion object {
        val filterNames = listOf("原图", "黑白", "怀旧", "反色", "素描", "卡通", "暗角")
    }
}
