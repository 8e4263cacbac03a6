/*
 * Constraint block that puts an element 8dp below the login reference, with its end edge 16dp
 * inside that reference's end edge.
 */
package com.selvarex.ps.user.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ForgotPasswordConstraints(
    private val loginRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(loginRef.bottom, margin = 8.dp)
        scope.end.linkTo(loginRef.end, margin = 16.dp)
    }
}
