/*
 * Puts a constrained element's top 24dp below the bottom of the given input reference.
 */
package com.selvarex.ps.user.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowInput(
    private val inputRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Only the top edge is linked, so horizontal placement comes from other constraints.
        constrainAs.top.linkTo(inputRef.bottom, margin = 24.dp)
    }

}
