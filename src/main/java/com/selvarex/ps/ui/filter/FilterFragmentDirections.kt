/*
 * Gives the filter screen its global navigation actions to the preview, picker and pay screens,
 * each passing its arguments unchanged to MobileNavigationDirections.
 */
package com.selvarex.ps.ui.filter

import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.ui.edit.FeaturesType

class FilterFragmentDirections private constructor() {
    companion object {
        fun actionGlobalPreviewFragment(cachePicture: String): NavDirections = MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

        /**
         * Unless the caller passes others, this uses FeaturesType.All, one pick and zero for both
         * splic values.
         */
        fun actionGlobalPickerFragment(feature: FeaturesType = FeaturesType.All, pickCount: Int = 1, splicType: Int = 0, splicThemeId: Int = 0): NavDirections = MobileNavigationDirections.actionGlobalPickerFragment(feature, pickCount, splicType, splicThemeId)

        fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment()
    }
}
