/*
 * Registers the image functions screen with a Long path argument and passes it the shared
 * navigator.
 */
package com.selvarex.ps.ui.functions.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.selvarex.ps.navigation.AppNavigator
import com.selvarex.ps.ui.functions.ImageFunctionsRoute

fun NavGraphBuilder.imageFunctionsGraph(
    navigator: AppNavigator,
) {
    composable(
        route = ImageFunctionsNavigation.route,
        arguments = listOf(
            navArgument(ImageFunctionsNavigation.IMAGE_FUNCTIONS_IMAGE_ID_KEY) {
                // LongType makes the segment from createRoute, such as "42", arrive as 42L.
                type = NavType.LongType
            }
        )
    ) { entry ->
        ImageFunctionsRoute(
            imageId = entry.arguments?.getLong(ImageFunctionsNavigation.IMAGE_FUNCTIONS_IMAGE_ID_KEY, -1L)
                ?: -1L,
            navigator = navigator
        )
    }
}
