/*
 * Click action that calls the privacy navigation callback with type 0.
 */
package com.selvarex.ps.user.ui

private class NavigateToPrivacyPolicy(
    private val navigateToPrivacy: (Int) -> Unit
) : Function0<Unit> {
    override fun invoke() = navigateToPrivacy(0)
}
