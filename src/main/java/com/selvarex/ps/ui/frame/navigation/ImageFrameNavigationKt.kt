/*
 * Adds the single-frame screen to the graph, reading the frame id from the route and handing it to
 * the page with the back callback.
 */
package com.selvarex.ps.ui.frame.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.NavType
import com.evrimex.imageedit.ImageFramePage

fun NavGraphBuilder.imageFrameGraph(
    navigateUp: () -> Unit
) {
    composable(
        route = ImageFrameNavigation.route,
        arguments = listOf(
            navArgument(ImageFrameNavigation.imageFrameIdKey) {
                // IntType stores the path segment as an Int, which is what the getInt call in
                // fromNavArgs expects.
                type = NavType.IntType
            }
        )
    ) { entry ->
        ImageFramePage(ImageFrameNavigation.fromNavArgs(entry), navigateUp)
    }
}
