/*
 * Centres an element horizontally in the parent and pins its bottom 16dp above the parent's bottom
 * edge.
 */
package com.selvarex.ps.user.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object LoginScreenFooterConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(scope.parent.start, scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom, margin = 16.dp)
    }
}
