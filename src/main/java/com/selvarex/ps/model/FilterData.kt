package com.selvarex.ps.model

/**
 * A colour preset: channel scales for red, green and blue, a saturation (0 grey, 1 unchanged) and
 * its label.
 */
data class FilterData(
    val red: Float,
    val green: Float,
    val blue: Float,
    val saturation: Float,
    val text: String,
)
