/*
 * Click action that calls navigateUp first and navigateToRegister second, always in that order.
 */
package com.selvarex.ps.user.ui

private class NavigateUpAndRegister(
    private val navigateUp: () -> Unit,
    private val navigateToRegister: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        navigateUp()
        navigateToRegister()
    }
}
