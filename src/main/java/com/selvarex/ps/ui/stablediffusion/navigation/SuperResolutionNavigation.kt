/*
 * Holds the super_resolution route template with one image id argument and builds matching routes,
 * for example createRoute(3) gives super_resolution/3.
 */
package com.selvarex.ps.ui.stablediffusion.navigation

import com.selvarex.ps.navigation.NavigationDestination

object SuperResolutionNavigation : NavigationDestination {
    override val route: String = "super_resolution/{${IMAGE_ID_KEY}}"
    override val destination: String = "super_resolution_destination"
    const val IMAGE_ID_KEY = "image_id_key"

    fun createRoute(imageId: Long): String {
        return "super_resolution/$imageId"
    }
}
