package com.evrimex.imageedit.tools

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter

// Applies the intensity only when a positive value is given; returns whether the filter supports intensity
fun GPUImageFilter.checkSetValue(value: Float = -1f): Boolean {
    // The default -1 leaves intensity unchanged, so this can only ask whether intensity applies;
    // zero is also ignored.
    return when (this) {
        is GPUImageColorMatrixFilter -> {
            if (value > 0) setIntensity(value)
            true
        }
        is GPUImageLookupFilter -> {
            if (value > 0) setIntensity(value)
            true
        }
        else -> false
    }
}
