/*
 * Names the image frame list screen for navigation; its route is what the graph builder registers.
 */
package com.selvarex.ps.ui.frame.navigation

import com.selvarex.ps.navigation.NavigationDestination

object ImageFrameListNavigation : NavigationDestination {
    override val route = "image_frame_list"
    override val destination = "image_frame_list_destination"
}
