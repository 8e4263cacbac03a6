/*
 * Constraint block that pins an element's top 24dp below the input reference and sets no
 * horizontal constraint.
 */
package com.selvarex.ps.user.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class LoginButtonConstraints(
    private val inputRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(inputRef.bottom, margin = 24.dp)
    }
}
