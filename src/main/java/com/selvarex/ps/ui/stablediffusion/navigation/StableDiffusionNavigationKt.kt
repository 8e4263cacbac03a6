/*
 * Registers the stable_diffusion destination in a navigation graph and forwards the up callback
 * and five navigateTo callbacks unchanged to StableDiffusionRoute.
 */
@file:JvmName("StableDiffusionNavigationKt")

package com.selvarex.ps.ui.stablediffusion.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.selvarex.ps.ui.stablediffusion.StableDiffusionRoute

fun NavGraphBuilder.stableDiffusionGraph(
    navigateUp: () -> Unit,
    navigateToRemBg: () -> Unit,
    navigateToLamaCleaner: () -> Unit,
    navigateToDeOldify: () -> Unit,
    navigateToSuperResolution: () -> Unit,
    navigateToTextToImageTask: () -> Unit,
) {
    // No arguments are declared because the route has no placeholders, and the callbacks take no
    // parameters, so nothing is read from the back stack entry.
    composable(
        route = StableDiffusionNavigation.route,
    ) {
        StableDiffusionRoute(
            navigateUp = navigateUp,
            navigateToRemBg = navigateToRemBg,
            navigateToLamaCleaner = navigateToLamaCleaner,
            navigateToDeOldify = navigateToDeOldify,
            navigateToSuperResolution = navigateToSuperResolution,
            navigateToTextToImageTask = navigateToTextToImageTask
        )
    }
}
