/*
 * Slider bounds and current value for the filter at index.
 */
package com.selvarex.ps.ui.filter

data class SliderInfo(
        val index: Int,
        val startValue: Float,
        val endValue: Float,
        var value: Float
)
