/*
 * Links an element between the parent's top and bottom with a bias of 0.3.
 */
package com.selvarex.ps.user.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainCenterVertically : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // With 0.3 bias, free space is split 30/70, so 1000px leaves 300px above.
        constrainAs.linkTo(constrainAs.parent.top, constrainAs.parent.bottom, bias = 0.3f)
    }
}
