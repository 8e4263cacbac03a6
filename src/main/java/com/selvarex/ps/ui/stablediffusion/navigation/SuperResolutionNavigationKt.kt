/*
 * Adds the super_resolution destination to a navigation graph and passes SuperResolutionRoute the
 * Long image id from the back stack entry, along with the up callback.
 */
@file:JvmName("SuperResolutionNavigationKt")

package com.selvarex.ps.ui.stablediffusion.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.selvarex.ps.ui.stablediffusion.SuperResolutionRoute

fun NavGraphBuilder.superResolutionGraph(
    navigateUp: () -> Unit,
) {
    // For the route super_resolution/12 the id is 12, and it becomes -1 when the arguments bundle
    // is null or has no such key.
    composable(
        route = SuperResolutionNavigation.route,
        arguments = listOf(navArgument(SuperResolutionNavigation.IMAGE_ID_KEY) { type = NavType.LongType })
    ) { navBackStackEntry ->
        val imageId =
            navBackStackEntry.arguments?.getLong(SuperResolutionNavigation.IMAGE_ID_KEY, -1L) ?: -1L
        SuperResolutionRoute(
            imageId = imageId,
            navigateUp = navigateUp,
        )
    }
}
