/*
 * Lists the global navigation actions available from this fragment, and each one forwards
 * unchanged to `MobileNavigationDirections`. The private constructor leaves only the companion
 * functions usable. Callers pass the returned `NavDirections` to a navigation controller.
 */
package com.selvarex.ps.ui.mine

import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.ui.edit.FeaturesType

class PrivacyFragmentDirections private constructor() {
    companion object {
        fun actionGlobalPreviewFragment(
            cachePicture: String
        ): NavDirections = MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

        /**
         * Arguments a caller leaves out default to `FeaturesType.All`, a pick count of 1, and 0
         * for both `splicType` and `splicThemeId`.
         */
        fun actionGlobalPickerFragment(
            feature: FeaturesType = FeaturesType.All,
            pickCount: Int = 1,
            splicType: Int = 0,
            splicThemeId: Int = 0
        ): NavDirections = MobileNavigationDirections.actionGlobalPickerFragment(feature, pickCount,
            splicType, splicThemeId)

        fun actionGlobalPayFragment(): NavDirections =
            MobileNavigationDirections.actionGlobalPayFragment()
    }
}
