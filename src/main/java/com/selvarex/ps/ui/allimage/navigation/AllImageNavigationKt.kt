/*
 * Adds the all-image picker to a navigation graph under its route and shares the caller's
 * navigator with it.
 */
package com.selvarex.ps.ui.allimage.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.selvarex.ps.navigation.AppNavigator
import com.selvarex.ps.ui.allimage.AllImageRoute

fun NavGraphBuilder.allImageGraph(navigator: AppNavigator) {
    composable(route = AllImageNavigation.route) {
        AllImageRoute(navigator = navigator)
    }
}
