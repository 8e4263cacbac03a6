/*
 * Adds the de_oldify destination to a navigation graph, declaring its image id argument as a Long
 * and giving DeOldifyRoute that id and the up callback.
 */
@file:JvmName("DeOldifyNavigationKt")

package com.selvarex.ps.ui.stablediffusion.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.selvarex.ps.ui.stablediffusion.DeOldifyRoute

fun NavGraphBuilder.deOldifyGraph(
    navigateUp: () -> Unit,
) {
    // The path segment is read as a Long, and DeOldifyRoute receives -1 when there is no arguments
    // bundle or no such key.
    composable(
        route = DeOldifyNavigation.route,
        arguments = listOf(navArgument(DeOldifyNavigation.IMAGE_ID_KEY) { type = NavType.LongType })
    ) { navBackStackEntry ->
        val imageId =
            navBackStackEntry.arguments?.getLong(DeOldifyNavigation.IMAGE_ID_KEY, -1L) ?: -1L
        DeOldifyRoute(
            imageId = imageId,
            navigateUp = navigateUp
        )
    }
}
