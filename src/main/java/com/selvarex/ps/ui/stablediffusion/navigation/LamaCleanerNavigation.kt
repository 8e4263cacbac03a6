/*
 * Holds the lama_cleaner route template and builds routes from image ids.
 */
package com.selvarex.ps.ui.stablediffusion.navigation

import com.selvarex.ps.navigation.NavigationDestination

object LamaCleanerNavigation : NavigationDestination {
    override val route: String = "lama_cleaner/{${IMAGE_ID_KEY}}"
    override val destination: String = "lama_cleaner_destination"
    /**
     * Because this is const it is inlined, so the route above can use it even though it is
     * declared later.
     */
    const val IMAGE_ID_KEY = "image_id_key"

    fun createRoute(imageId: Long): String {
        return "lama_cleaner/$imageId"
    }
}
