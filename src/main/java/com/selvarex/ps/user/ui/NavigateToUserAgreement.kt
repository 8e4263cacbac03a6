/*
 * Calls the same privacy navigation callback with type 1 instead of 0.
 */
package com.selvarex.ps.user.ui

private class NavigateToUserAgreement(
    private val navigateToPrivacy: (Int) -> Unit
) : Function0<Unit> {
    override fun invoke() = navigateToPrivacy(1)
}
