/*
 * Names the text_to_image_task destination, whose route takes no arguments and so has no route
 * builder.
 */
package com.selvarex.ps.ui.stablediffusion.navigation

import com.selvarex.ps.navigation.NavigationDestination

object TextToImageTaskNavigation : NavigationDestination {
    override val route: String = "text_to_image_task"
    override val destination: String = "text_to_image_task_destination"
}
