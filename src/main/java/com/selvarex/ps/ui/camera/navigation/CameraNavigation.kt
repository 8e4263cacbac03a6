/*
 * Route and destination keys for the camera screen in navigation.
 */
package com.selvarex.ps.ui.camera.navigation

import com.selvarex.ps.navigation.NavigationDestination

object CameraNavigation : NavigationDestination {
    override val route: String = "camera"
    override val destination: String = "camera_destination"
}
