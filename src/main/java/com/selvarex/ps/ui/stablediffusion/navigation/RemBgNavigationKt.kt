/*
 * Registers the rem_bg destination in a navigation graph and hands RemBgRoute the Long image id
 * taken from the back stack entry, together with the up callback.
 */
@file:JvmName("RemBgNavigationKt")

package com.selvarex.ps.ui.stablediffusion.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.selvarex.ps.ui.stablediffusion.RemBgRoute

fun NavGraphBuilder.remBgGraph(
    navigateUp: () -> Unit,
) {
    // For the route rem_bg/5 the id is 5, and it becomes -1 if the bundle or key is absent.
    composable(
        route = RemBgNavigation.route,
        arguments = listOf(navArgument(RemBgNavigation.IMAGE_ID_KEY) { type = NavType.LongType })
    ) { navBackStackEntry ->
        val imageId =
            navBackStackEntry.arguments?.getLong(RemBgNavigation.IMAGE_ID_KEY, -1L) ?: -1L
        RemBgRoute(
            imageId = imageId,
            navigateUp = navigateUp
        )
    }
}
