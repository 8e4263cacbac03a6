/*
 * Describes the privacy route, whose single integer path argument selects the privacy type;
 * callers build concrete routes with createNavigationRoute, and the screen reads the value back
 * with fromNavArgs.
 */
package com.selvarex.ps.ui.mine.navigation

import androidx.navigation.NavBackStackEntry

import com.selvarex.ps.navigation.NavigationDestination

object PrivacyNavigation : NavigationDestination {
    const val privacyTypeArg = "privacy_type"
    override val route = "privacy/{${privacyTypeArg}}"
    override val destination: String = "privacy_destination"

    /**
     * For example, 2 gives "privacy/2", which fills the {privacy_type} slot of route.
     */
    fun createNavigationRoute(privacyType: Int): String {
        return "privacy/$privacyType"
    }

    /**
     * Yields 0 when the entry has no arguments bundle or no privacy_type key.
     */
    fun fromNavArgs(entry: NavBackStackEntry): Int =
        entry.arguments?.getInt(privacyTypeArg, 0) ?: 0
}
