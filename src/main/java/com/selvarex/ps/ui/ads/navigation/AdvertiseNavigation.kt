/*
 * Route and destination keys for the advertise screen in navigation.
 */
package com.selvarex.ps.ui.ads.navigation

import com.selvarex.ps.navigation.NavigationDestination

object AdvertiseNavigation : NavigationDestination {
    override val route = "advertise"
    override val destination = "advertise_destination"
}
