/*
 * Adds the mine route to a navigation graph; unlike the about, feedback and privacy graphs, its
 * screen receives the whole AppNavigator instead of one back callback.
 */
package com.selvarex.ps.ui.mine.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.selvarex.ps.navigation.AppNavigator
import com.selvarex.ps.ui.mine.MineRoute

fun NavGraphBuilder.mineGraph(
    navigator: AppNavigator
) {
    composable(MineNavigation.route) {
        MineRoute(navigator = navigator)
    }
}
