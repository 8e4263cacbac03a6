/*
 * Supplies the fixed route string under which userGraph registers ForgetScreen.
 */
package com.selvarex.ps.user.navigation

import com.selvarex.ps.navigation.NavigationDestination

object ForgetNavigation : NavigationDestination {
    override val route: String = "forget"
    override val destination: String = "forget_destination"
}
