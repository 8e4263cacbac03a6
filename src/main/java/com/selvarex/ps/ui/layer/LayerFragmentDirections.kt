/*
 * Gives the layer screen its navigation targets by forwarding to the global actions in
 * MobileNavigationDirections: preview with a cached picture path, picker with feature, count and
 * splicing defaults, and pay. The private constructor leaves only the companion functions usable.
 */
package com.selvarex.ps.ui.layer

import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.ui.edit.FeaturesType

class LayerFragmentDirections private constructor() {

    companion object {
        fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
            MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

        fun actionGlobalPickerFragment(
            feature: FeaturesType = FeaturesType.All,
            pickCount: Int = 1,
            splicType: Int = 0,
            splicThemeId: Int = 0
        ): NavDirections = MobileNavigationDirections.actionGlobalPickerFragment(
            feature,
            pickCount, splicType, splicThemeId
        )

        fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment()
    }
}
