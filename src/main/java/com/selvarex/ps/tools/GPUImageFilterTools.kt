/*
 * Maps one 0..100 slider onto the main parameter of whichever GPUImage filter it wraps.
 * FilterAdjuster keeps the filter, and adjust chooses the setter by the filter's runtime type.
 * That setter receives a linear interpolation between that filter's two ends.
 */
package com.selvarex.ps.tools

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

object GPUImageFilterTools {

    /**
     * Sets a filter's main parameter from a slider value of 0..100; 50 is the neutral middle
     * where a filter has one. Filters without a parameter are left as they are.
     */
    class FilterAdjuster(private val filter: GPUImageFilter) {

        /**
         * Clamping first keeps an out-of-range slider value inside each filter's bounds.
         */
        fun adjust(percentage: Int) {
            val p = percentage.coerceIn(0, 100)
            // The branches are checked in order, so a subclass of a listed filter takes the first
            // branch its type matches.
            when (filter) {
                is GPUImageContrastFilter -> filter.setContrast(range(p, 0f, 2f))
                is GPUImageHighlightShadowFilter -> filter.setShadows(range(p, 0f, 1f))
                is GPUImageColorMatrixFilter -> filter.setIntensity(range(p, 0f, 1f))
                is GPUImageExposureFilter -> filter.setExposure(range(p, -2f, 2f))
                is GPUImageRGBFilter -> filter.setRed(range(p, 0f, 2f))
                is GPUImageVignetteFilter -> filter.setVignetteStart(range(p, 0.9f, 0.1f))
                is GPUImageSharpenFilter -> filter.setSharpness(range(p, -4f, 4f))
                is GPUImageWhiteBalanceFilter -> filter.setTemperature(range(p, 2000f, 8000f))
                is GPUImageVibranceFilter -> filter.setVibrance(range(p, -1.2f, 1.2f))
                is GPUImageSaturationFilter -> filter.setSaturation(range(p, 0f, 2f))
                is GPUImageColorBalanceFilter ->
                    filter.setMidtones(floatArrayOf(range(p, -0.3f, 0.3f), 0f, range(p, 0.3f, -0.3f)))
                is GPUImageHueFilter -> filter.setHue(range(p, 0f, 360f) - 180f)
                is GPUImageBrightnessFilter -> filter.setBrightness(range(p, -0.5f, 0.5f))
            }
        }

        /**
         * For example, range(25, -2f, 2f) = -2 + 4 * 0.25 = -1, and range(50, 2000f, 8000f) =
         * 5000.
         */
        private fun range(percentage: Int, start: Float, end: Float): Float =
            start + (end - start) * percentage / 100f
    }
}
