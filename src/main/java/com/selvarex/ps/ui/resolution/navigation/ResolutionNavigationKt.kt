/*
 * Registers the resolution screen in a navigation graph under ResolutionNavigation.route and
 * passes the caller's navigateUp through unchanged.
 */
package com.selvarex.ps.ui.resolution.navigation

import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.selvarex.ps.ui.resolution.ImageResolutionScreen

/**
 * 封装 NavGraphBuilder 和导航目的地
 */
fun NavGraphBuilder.resolutionGraph(
    navigateUp: () -> Unit,
) {
    // On an 800 px tall screen, the screen enters from 400 px down (fullHeight / 2) and exits to
    // 800 px down, fully off-screen.
    composable(
        route = ResolutionNavigation.route,
        enterTransition = {
            // 向上弹出
            slideInVertically(
                initialOffsetY = { fullHeight -> fullHeight / 2 }
            )
        },
        exitTransition = {
            // 向下滑出
            slideOutVertically(
                targetOffsetY = { fullHeight -> fullHeight }
            )
        },
    ) {
        ImageResolutionScreen(
            navigateUp = navigateUp,
        )
    }
}
