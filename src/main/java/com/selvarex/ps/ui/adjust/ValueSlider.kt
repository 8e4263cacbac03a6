/*
 * Holds a slider's label, range, current value and active colour, which is white by default.
 */
package com.selvarex.ps.ui.adjust

import android.graphics.Color

data class ValueSlider(
    val name: String,
    val fromValue: Float,
    val toValue: Float,
    val value: Float,
    val activeColor: Int = Color.WHITE
)
