/*
 * Supplies the fixed route string under which userGraph registers RegisterScreen, plus a
 * destination name.
 */
package com.selvarex.ps.user.navigation

import com.selvarex.ps.navigation.NavigationDestination

object RegisterNavigation : NavigationDestination {
    override val route: String = "register"
    override val destination: String = "register_destination"
}
