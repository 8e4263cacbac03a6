/*
 * Brush settings as singleton kinds, each with its allowed value range; None keeps the default
 * 0..1.
 */
package com.evrimex.imageedit.edit.widget.bottombar.menu

import kotlin.ranges.ClosedFloatingPointRange

sealed class BrushType(
    val range: ClosedFloatingPointRange<Float> = 0f..1f
) {

    object None : BrushType()

    object Size : BrushType(10f..100f)

    object Alpha : BrushType(0f..0.8f)

}
