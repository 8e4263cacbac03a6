/*
 * Centres an element horizontally and places it vertically between the top bar's bottom and the
 * input's top.
 */
package com.selvarex.ps.user.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainInputBelowTopBar(
    private val topBarRef: ConstrainedLayoutReference,
    private val inputRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.linkTo(constrainAs.parent.start, constrainAs.parent.end)
        // Both references must belong to the same ConstraintLayout, and the element is centred in
        // the vertical gap between them.
        constrainAs.linkTo(topBarRef.bottom, inputRef.top)
    }

}
