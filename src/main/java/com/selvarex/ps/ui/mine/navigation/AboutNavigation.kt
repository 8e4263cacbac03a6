/*
 * Names the about destination: the "about" route string that aboutGraph registers, plus its
 * destination label.
 */
package com.selvarex.ps.ui.mine.navigation

import com.selvarex.ps.navigation.NavigationDestination

object AboutNavigation : NavigationDestination {
    override val route: String = "about"
    override val destination: String = "about_destination"
}
