package com.selvarex.ps.ui.splicing

import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.ui.edit.FeaturesType

/**
 * The private constructor leaves the companion as the only entry point; each action forwards to
 * the matching global action in MobileNavigationDirections.
 */
class SplicingFragmentDirections private constructor() {
    companion object {
        fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
            MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

        /**
         * Callers may omit arguments: the defaults are feature All, one pick, and splice type and
         * theme 0.
         */
        fun actionGlobalPickerFragment(
            feature: FeaturesType = FeaturesType.All,
            pickCount: Int = 1,
            splicType: Int = 0,
            splicThemeId: Int = 0
        ) = MobileNavigationDirections.actionGlobalPickerFragment(feature, pickCount, splicType, splicThemeId)

        fun actionGlobalPayFragment() = MobileNavigationDirections.actionGlobalPayFragment()
    }
}
