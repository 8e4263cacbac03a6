/*
 * Describes the image functions screen, whose route carries one image id in the path.
 */
package com.selvarex.ps.ui.functions.navigation

import com.selvarex.ps.navigation.NavigationDestination

object ImageFunctionsNavigation : NavigationDestination {
    override val route: String = "image_functions/{$IMAGE_FUNCTIONS_IMAGE_ID_KEY}"
    override val destination: String = "image_functions_destination"

    /**
     * createRoute(42L) gives "image_functions/42", matching the placeholder in route.
     */
    fun createRoute(imageId: Long): String = "image_functions/$imageId"

    const val IMAGE_FUNCTIONS_IMAGE_ID_KEY = "image_functions_image_id_key"
}
