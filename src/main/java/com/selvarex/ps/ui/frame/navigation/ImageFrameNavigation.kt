package com.selvarex.ps.ui.frame.navigation

import androidx.navigation.NavBackStackEntry
import com.selvarex.ps.navigation.NavigationDestination

object ImageFrameNavigation : NavigationDestination {
    /**
     * The placeholder is built from imageFrameIdKey, so the declared argument and fromNavArgs read
     * the same key.
     */
    override val route: String = "image_frame/{$imageFrameIdKey}"
    override val destination: String = "image_frame_destination"

    /**
     * Must match the route pattern: createRoute(7) gives "image_frame/7", which fills the
     * placeholder.
     */
    fun createRoute(frameId: Int) = "image_frame/$frameId"

    /**
     * A missing key yields 0, while a missing arguments bundle yields 1.
     */
    fun fromNavArgs(entry: NavBackStackEntry): Int =
        entry.arguments?.getInt(imageFrameIdKey, 0) ?: 1

    const val imageFrameIdKey = "image_frame_id_key"
}
