/*
 * Centres an element horizontally in the parent and pins its bottom 16dp above the parent's
 * bottom.
 */
package com.selvarex.ps.user.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainFooter : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The start and end links with no bias centre it horizontally.
        constrainAs.linkTo(constrainAs.parent.start, constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, margin = 16.dp)

    }

}
