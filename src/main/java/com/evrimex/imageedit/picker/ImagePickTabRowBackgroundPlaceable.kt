/*
 * Wraps a tab-row background composable into a no-argument composable lambda bound to the given
 * tab sizes.
 */
package com.evrimex.imageedit.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize

internal fun imagePickTabRowBackgroundPlaceable(
    normalBackground: @Composable (tabSizes: List<DpSize>) -> Unit,
    tabDpSizes: List<DpSize>
): @Composable () -> Unit = {
    normalBackground(tabDpSizes)
}
