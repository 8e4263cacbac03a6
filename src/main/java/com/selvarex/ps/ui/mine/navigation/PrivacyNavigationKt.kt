/*
 * Registers the privacy route pattern with a typed integer argument, then hands the decoded
 * privacy type and the back callback to PrivacyRoute.
 */
package com.selvarex.ps.ui.mine.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.selvarex.ps.ui.mine.PrivacyRoute

fun NavGraphBuilder.privacyGraph(
    navigateUp: () -> Unit
) {
    composable(
        route = PrivacyNavigation.route,
        arguments = listOf(
            navArgument(PrivacyNavigation.privacyTypeArg) {
                // Declaring IntType stores the path segment as an Int in the arguments bundle,
                // which fromNavArgs reads with getInt.
                type = NavType.IntType
            }
        )
    ) {
        PrivacyRoute(
            PrivacyNavigation.fromNavArgs(it),
            navigateUp
        )
    }
}
