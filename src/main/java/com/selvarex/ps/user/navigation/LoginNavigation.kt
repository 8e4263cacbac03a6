/*
 * Supplies the fixed route string under which userGraph registers LoginScreen.
 */
package com.selvarex.ps.user.navigation

import com.selvarex.ps.navigation.NavigationDestination

object LoginNavigation : NavigationDestination {
    override val route: String = "login"
    override val destination: String = "login_destination"
}
