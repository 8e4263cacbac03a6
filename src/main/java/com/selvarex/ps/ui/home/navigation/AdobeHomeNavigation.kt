/*
 * Holds the fixed route and destination strings that identify the home screen.
 */
package com.selvarex.ps.ui.home.navigation

import com.selvarex.ps.navigation.NavigationDestination

object AdobeHomeNavigation : NavigationDestination {
    override val route = "adobe_home"
    override val destination = "adobe_home_destination"
}
