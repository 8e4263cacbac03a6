/*
 * Registers the anime destination in a navigation graph and passes the Long image id from the back
 * stack entry, along with the up callback, to AnimeRoute.
 */
@file:JvmName("AnimeNavigationKt")

package com.selvarex.ps.ui.stablediffusion.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.selvarex.ps.ui.stablediffusion.AnimeRoute

fun NavGraphBuilder.animeGraph(
    navigateUp: () -> Unit,
) {
    // If the arguments bundle is null or lacks the key, the id falls back to -1.
    composable(
        route = AnimeNavigation.route,
        arguments = listOf(navArgument(AnimeNavigation.IMAGE_ID_KEY) { type = NavType.LongType })
    ) { navBackStackEntry ->
        val imageId =
            navBackStackEntry.arguments?.getLong(AnimeNavigation.IMAGE_ID_KEY, -1L) ?: -1L
        AnimeRoute(
            imageId = imageId,
            navigateUp = navigateUp
        )
    }
}
