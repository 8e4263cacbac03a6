/*
 * Names the anime destination's route, a template carrying one Long image id, and builds concrete
 * routes filling it.
 */
package com.selvarex.ps.ui.stablediffusion.navigation

import com.selvarex.ps.navigation.NavigationDestination

object AnimeNavigation : NavigationDestination {
    override val route: String = "anime/{${IMAGE_ID_KEY}}"
    override val destination: String = "anime_destination"
    const val IMAGE_ID_KEY = "image_id_key"

    fun createRoute(imageId: Long): String {
        return "anime/$imageId"
    }
}
