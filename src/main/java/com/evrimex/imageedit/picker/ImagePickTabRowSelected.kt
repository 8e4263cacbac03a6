/*
 * Binds the selected-tab background to the current page's tab size, deferred until the lambda is
 * composed.
 */
package com.evrimex.imageedit.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize

/**
 * currentPage must be a valid index into tabDpSizes, or the lambda throws when composed.
 */
internal fun imagePickTabRowSelected(
    selectedBackground: @Composable (dpSize: DpSize) -> Unit,
    tabDpSizes: List<DpSize>,
    currentPage: Int
): @Composable () -> Unit = {
    selectedBackground(tabDpSizes[currentPage])
}
