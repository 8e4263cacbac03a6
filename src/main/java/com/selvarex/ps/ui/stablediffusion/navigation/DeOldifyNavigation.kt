/*
 * Holds the de_oldify route template and builds its concrete routes from image ids.
 */
package com.selvarex.ps.ui.stablediffusion.navigation

import com.selvarex.ps.navigation.NavigationDestination

object DeOldifyNavigation : NavigationDestination {
    override val route: String = "de_oldify/{${IMAGE_ID_KEY}}"
    override val destination: String = "de_oldify_destination"
    const val IMAGE_ID_KEY = "image_id_key"

    /**
     * For example, createRoute(7) gives de_oldify/7, which fits the template's single path
     * argument.
     */
    fun createRoute(imageId: Long): String {
        return "de_oldify/$imageId"
    }
}
