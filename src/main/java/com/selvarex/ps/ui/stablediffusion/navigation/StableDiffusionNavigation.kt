/*
 * Names the stable_diffusion destination, whose route has no arguments and so needs no builder.
 */
package com.selvarex.ps.ui.stablediffusion.navigation

import com.selvarex.ps.navigation.NavigationDestination

object StableDiffusionNavigation : NavigationDestination {
    override val route: String = "stable_diffusion"
    override val destination: String = "stable_diffusion_destination"
}
