/*
 * Declares the guide screen's route and destination strings for the app navigation contract.
 */
package com.selvarex.ps.ui.guide.navigation

import com.selvarex.ps.navigation.NavigationDestination

/**
 * 引导页的导航目的地。
 */
object GuideNavigation : NavigationDestination {
    /**
     * guideGraph registers the guide screen under this route.
     */
    override val route = "guide"
    override val destination = "guide_destination"
}
