/*
 * Registers the editor destination in a navigation graph. For each back-stack entry, its typed
 * arguments are decoded through ImageEditNavigation and passed to ImageEditRoute together with the
 * caller's navigateUp.
 */
@file:JvmName("ImageEditNavigationKt")

package com.selvarex.ps.ui.eidt.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.selvarex.ps.ui.eidt.ImageEditRoute

fun NavGraphBuilder.imageEditGraph(
    navigateUp: () -> Unit
) {
    // The argument names here repeat the key constants as string literals, so renaming a key means
    // changing both places.
    composable(
        route = ImageEditNavigation.route,
        arguments = listOf(
            navArgument("image_id_key") { type = NavType.LongType },
            navArgument("process_type_key") { type = NavType.IntType },
            navArgument("single_page_key") { type = NavType.BoolType }
        )
    ) { backStackEntry ->
        val args = ImageEditNavigation.fromNavArgs(backStackEntry)
        ImageEditRoute(args.imageId, args.processType, args.singlePage, navigateUp)
    }
}
