/*
 * Holds the constant route and destination strings that identify the one-click login navigation
 * target.
 */
package com.selvarex.ps.user.navigation

import com.selvarex.ps.navigation.NavigationDestination

object OneClickLoginNavigation : NavigationDestination {
    override val route: String = "one_click_login"
    override val destination: String = "one_click_login_destination"
}
