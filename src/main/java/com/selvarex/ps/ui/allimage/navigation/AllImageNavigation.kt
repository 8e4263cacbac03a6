/*
 * Route and destination keys for the all-image picker screen.
 */
package com.selvarex.ps.ui.allimage.navigation

import com.selvarex.ps.navigation.NavigationDestination

object AllImageNavigation : NavigationDestination {
    override val route = "all_image"
    override val destination = "all_image_destination"
}
