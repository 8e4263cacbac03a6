package com.selvarex.ps.ui.adjust

import android.graphics.Bitmap

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * Pairs a display name with a GPUImage filter and an optional preview bitmap that can be replaced.
 */
data class AdjustFilter(val name: String, val filter: GPUImageFilter, var effectBitmap: Bitmap? = null)
