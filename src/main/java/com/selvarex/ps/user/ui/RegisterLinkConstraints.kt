/*
 * Constraint block that puts an element 8dp below the login reference, with its start 16dp inside
 * that reference's start; ForgotPasswordConstraints does the same on the end side.
 */
package com.selvarex.ps.user.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class RegisterLinkConstraints(
    private val loginRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(loginRef.bottom, margin = 8.dp)
        scope.start.linkTo(loginRef.start, margin = 16.dp)
    }
}
