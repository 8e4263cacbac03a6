/*
 * Opens the privacy screen by passing 0 to the navigation callback.
 */
package com.selvarex.ps.user.ui

class PrivacyPolicyClick(
    private val navigateToPrivacy: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        navigateToPrivacy(0)
    }
}
