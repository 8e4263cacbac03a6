/*
 * Adds the guide screen to a navigation graph at GuideNavigation.route and passes the caller's
 * home-navigation callback to GuideRoute unchanged.
 */
@file:JvmName("GuideNavigationKt")

package com.selvarex.ps.ui.guide.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.selvarex.ps.ui.guide.GuideRoute

fun NavGraphBuilder.guideGraph(
    navigateToHome: (destination: String) -> Unit,
) {
    composable(route = GuideNavigation.route) {
        GuideRoute(navigateToHome = navigateToHome)
    }
}
