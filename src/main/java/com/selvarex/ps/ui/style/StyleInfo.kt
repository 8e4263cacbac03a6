package com.selvarex.ps.ui.style

/**
 * @param style The source of the style.
 */
data class StyleInfo(
    val style: String
)
