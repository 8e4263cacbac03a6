/*
 * Forwards each global navigation action unchanged to MobileNavigationDirections; the private
 * constructor leaves only the companion functions for callers.
 */
package com.selvarex.ps.ui.special

import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.ui.edit.FeaturesType

class SpecialFragmentDirections private constructor() {
    companion object {
        fun actionGlobalPreviewFragment(cachePicture: String): NavDirections = MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

        /**
         * With all defaults, the picker opens for FeaturesType.All with a pick count of one and
         * both splic values set to zero.
         */
        fun actionGlobalPickerFragment(
                feature: FeaturesType = FeaturesType.All,
                pickCount: Int = 1,
                splicType: Int = 0,
                splicThemeId: Int = 0
        ): NavDirections = MobileNavigationDirections.actionGlobalPickerFragment(feature, pickCount, splicType, splicThemeId)

        fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment()
    }
}
