/*
 * Defines the resolution screen's navigation destination, giving its route and destination
 * strings.
 */
package com.selvarex.ps.ui.resolution.navigation

import com.selvarex.ps.navigation.NavigationDestination

/**
 * 分辨率页面目的地
 */
object ResolutionNavigation : NavigationDestination {
    override val route = "resolution"
    override val destination: String = "resolution_destination"
}
