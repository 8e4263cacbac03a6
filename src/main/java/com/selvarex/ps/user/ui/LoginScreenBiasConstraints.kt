/*
 * Centres an element vertically in its parent with bias 0.3, so 30% of the free space falls above
 * it.
 */
package com.selvarex.ps.user.ui

import androidx.constraintlayout.compose.ConstrainScope

private object LoginScreenBiasConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(scope.parent.top, scope.parent.bottom, bias = 0.3f)
    }
}
