/*
 * Adds the image stack destination to a navigation graph and renders ImageStackScreen for it, with
 * vertical slide transitions.
 */
package com.selvarex.ps.ui.stack.navigation

import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.selvarex.ps.ui.stack.ImageStackScreen

fun NavGraphBuilder.imageStackGraph(
    navigateUp: () -> Unit,
) {
    // Entering slides up from half the content height, and exiting slides down by the full height,
    // which ends fully off screen.
    composable(
        route = ImageStackNavigation.route,
        enterTransition = { slideInVertically(initialOffsetY = { it / 2 }) },
        exitTransition = { slideOutVertically(targetOffsetY = { it }) },
    ) {
        ImageStackScreen(navigateUp)
    }
}
