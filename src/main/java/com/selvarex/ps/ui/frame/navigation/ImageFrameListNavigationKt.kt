/*
 * Registers the frame list screen at its route and passes both callbacks to it unchanged, so the
 * screen decides when to go back or open a frame.
 */
package com.selvarex.ps.ui.frame.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.selvarex.ps.ui.frame.ImageFrameListRoute

fun NavGraphBuilder.imageFrameListGraph(
    navigateUp: () -> Unit,
    navigateToImageFrame: (Int)-> Unit
)  {
    composable(route = ImageFrameListNavigation.route){
        ImageFrameListRoute(navigateUp = navigateUp, navigateToImageFrame)
    }
}
