/*
 * Exposes the cartoon screen's outgoing navigation actions, each of which hands off to the
 * matching global action in MobileNavigationDirections and returns the NavDirections it builds.
 * The private constructor leaves the companion functions as the only way in.
 */
package com.selvarex.ps.ui.cartoon

import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.ui.edit.FeaturesType

class CartoonFragmentDirections private constructor() {
    companion object {
        fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
                MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

        /**
         * The defaults let a caller pass only what it needs, so actionGlobalPickerFragment() alone
         * picks one item with feature All and zero splicType and splicThemeId.
         */
        fun actionGlobalPickerFragment(
                feature: FeaturesType = FeaturesType.All,
                pickCount: Int = 1,
                splicType: Int = 0,
                splicThemeId: Int = 0
        ): NavDirections =
                MobileNavigationDirections.actionGlobalPickerFragment(feature, pickCount,
                        splicType, splicThemeId)

        fun actionGlobalPayFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalPayFragment()
    }
}
