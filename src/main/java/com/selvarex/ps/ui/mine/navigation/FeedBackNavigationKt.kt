/*
 * Adds the feedback route to a navigation graph; entering it shows FeedBackRoute, which receives
 * only the up-navigation callback.
 */
package com.selvarex.ps.ui.mine.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.selvarex.ps.ui.mine.FeedBackRoute

fun NavGraphBuilder.feedbackGraph(
    navigateUp: () -> Unit
) {
    composable(FeedBackNavigation.route) {
        FeedBackRoute(navigateUp = navigateUp)
    }
}
