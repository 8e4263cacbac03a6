/*
 * Adds the lama_cleaner destination to a navigation graph, reads its Long image id argument from
 * the back stack entry, and shows LamaCleanerRoute with that id and the up callback.
 */
@file:JvmName("LamaCleanerNavigationKt")

package com.selvarex.ps.ui.stablediffusion.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.selvarex.ps.ui.stablediffusion.LamaCleanerRoute

fun NavGraphBuilder.lamaCleanerGraph(
    navigateUp: () -> Unit,
) {
    // The key must match the placeholder in LamaCleanerNavigation.route, and a missing bundle or
    // key becomes -1.
    composable(
        route = LamaCleanerNavigation.route,
        arguments = listOf(navArgument(LamaCleanerNavigation.IMAGE_ID_KEY) { type = NavType.LongType })
    ) { navBackStackEntry ->
        val imageId =
            navBackStackEntry.arguments?.getLong(LamaCleanerNavigation.IMAGE_ID_KEY, -1L) ?: -1L
        LamaCleanerRoute(
            imageId = imageId,
            navigateUp = navigateUp
        )
    }
}
