/*
 * Supplies the route string that payGraph registers PayRoute under, plus a destination name.
 */
package com.selvarex.ps.user.navigation

import com.selvarex.ps.navigation.NavigationDestination

object PayNavigation : NavigationDestination {
    override val route: String = "pay"
    override val destination: String = "pay_destination"
}
