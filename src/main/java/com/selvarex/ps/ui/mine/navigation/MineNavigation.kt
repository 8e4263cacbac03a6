/*
 * Fixed route and destination strings for the mine screen, registered by mineGraph.
 */
package com.selvarex.ps.ui.mine.navigation

import com.selvarex.ps.navigation.NavigationDestination

object MineNavigation : NavigationDestination {
    override val route = "mine"
    override val destination = "mine_destination"
}
