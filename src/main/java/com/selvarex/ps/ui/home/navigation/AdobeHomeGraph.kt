/*
 * Registers the home screen as a composable destination under AdobeHomeNavigation.route, fading it
 * in on entry, and passes the caller's navigator unchanged to the screen content.
 */
@file:JvmName("AdobeHomeNavigationKt")

package com.selvarex.ps.ui.home.navigation

import androidx.compose.animation.fadeIn
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.selvarex.ps.navigation.AppNavigator
import com.selvarex.ps.ui.home.AdobeHomeRoute

/**
 * Navigation handler for the Adobe-style Home screen.
 */
fun NavGraphBuilder.adobeHomeGraph(navigator: AppNavigator) {
    composable(
        route = AdobeHomeNavigation.route,
        enterTransition = {
            fadeIn()
        },
    ) {
        AdobeHomeRoute(navigator = navigator)
    }
}
