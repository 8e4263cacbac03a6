/*
 * Pins an element's top edge to the parent's top with no margin.
 */
package com.selvarex.ps.user.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopToParentTop : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
