/*
 * Holds the rem_bg route template, whose one path argument is the image id, and builds routes that
 * fill it.
 */
package com.selvarex.ps.ui.stablediffusion.navigation

import com.selvarex.ps.navigation.NavigationDestination

object RemBgNavigation : NavigationDestination {
    override val route: String = "rem_bg/{${IMAGE_ID_KEY}}"
    override val destination: String = "rem_bg_destination"
    const val IMAGE_ID_KEY = "image_id_key"

    fun createRoute(imageId: Long): String {
        return "rem_bg/$imageId"
    }
}
