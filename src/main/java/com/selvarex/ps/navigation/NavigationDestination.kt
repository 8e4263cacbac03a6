/*
 * Describes a screen by a destination name and a route string.
 */
package com.selvarex.ps.navigation

interface NavigationDestination {
    val destination: String
    val route: String
}
