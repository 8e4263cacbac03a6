/*
 * Adds the camera page to a navigation graph under its route and passes it only the back callback.
 */
package com.selvarex.ps.ui.camera.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.evrimex.imageedit.ImageCameraPage

fun NavGraphBuilder.cameraGraph(navigateUp: () -> Unit) {
    composable(route = CameraNavigation.route) {
        ImageCameraPage(navigateUp = navigateUp)
    }
}
