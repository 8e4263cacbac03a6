/*
 * Opens the privacy screen by passing 1 to the navigation callback.
 */
package com.selvarex.ps.user.ui

class UserAgreementClick(
    private val navigateToPrivacy: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        navigateToPrivacy(1)
    }
}
