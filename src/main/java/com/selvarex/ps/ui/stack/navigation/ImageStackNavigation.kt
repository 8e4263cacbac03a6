/*
 * Supplies the image stack screen's route and destination strings as a NavigationDestination.
 */
package com.selvarex.ps.ui.stack.navigation

import com.selvarex.ps.navigation.NavigationDestination

object ImageStackNavigation : NavigationDestination {
    override val route: String
        get() = "image_stack"
    override val destination: String
        get() = "image_stack_destination"
}
