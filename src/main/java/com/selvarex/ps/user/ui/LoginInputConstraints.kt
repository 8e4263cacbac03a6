/*
 * Constraint block that centres an element horizontally in the parent and vertically between the
 * top bar's bottom and the input's top.
 */
package com.selvarex.ps.user.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class LoginInputConstraints(
    private val topBarRef: ConstrainedLayoutReference,
    private val inputRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(topBarRef.bottom)
        // With both vertical edges linked and no bias given, the element sits midway in the gap
        // between the two references.
        scope.bottom.linkTo(inputRef.top)
    }
}
