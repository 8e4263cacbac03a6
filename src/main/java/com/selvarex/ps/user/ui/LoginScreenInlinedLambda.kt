/*
 * Placement step for a ConstraintLayout-based layout that hands the placement scope and the
 * children's measurables to the measurer, which then places each child.
 */
package com.selvarex.ps.user.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

private class LoginScreenInlinedLambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables)
    }
}
