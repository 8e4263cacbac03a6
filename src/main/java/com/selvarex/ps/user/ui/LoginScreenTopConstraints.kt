/*
 * Pins an element's top to the parent's top and sets no other constraint.
 */
package com.selvarex.ps.user.ui

import androidx.constraintlayout.compose.ConstrainScope

private object LoginScreenTopConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
    }
}
