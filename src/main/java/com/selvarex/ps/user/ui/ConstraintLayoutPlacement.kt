/*
 * Runs the measurer's layout pass over the given children inside a placement scope.
 */
package com.selvarex.ps.user.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout places children using the measurer's earlier measurement, so it must
        // follow measuring this same list.
        measurer.performLayout(scope, measurables)
    }
}
