/*
 * Registers the text-to-image task destination in a navigation graph, showing TextToImageTaskRoute
 * inside AnimatedVisibility and passing the caller's navigateUp through unchanged.
 */
package com.selvarex.ps.ui.stablediffusion.navigation

import androidx.compose.animation.slideInVertically
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.selvarex.ps.ui.stablediffusion.TextToImageTaskRoute

fun NavGraphBuilder.textToImageTaskGraph(
    navigateUp: () -> Unit,
) {
    composable(route = TextToImageTaskNavigation.route) {
        androidx.compose.animation.AnimatedVisibility(
        visible = true,
        enter = slideInVertically(
                initialOffsetY = { it / 2 },
        )
    ) {
       TextToImageTaskRoute(
            navigateUp = navigateUp,
        )
    }
    }
}
