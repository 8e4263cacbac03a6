/*
 * Registers the about route in a navigation graph; the screen shown there gets only the caller's
 * back action.
 */
package com.selvarex.ps.ui.mine.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.selvarex.ps.ui.mine.AboutRoute

fun NavGraphBuilder.aboutGraph(
    navigateUp: () -> Unit
) {
    composable(AboutNavigation.route) {
        AboutRoute(navigateUp = navigateUp)
    }
}
