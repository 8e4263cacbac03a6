/*
 * Exposes the crop screen's outgoing navigation actions to the preview, picker and pay screens,
 * each passing its arguments unchanged to the matching global action in
 * MobileNavigationDirections.
 */
package com.selvarex.ps.ui.crop

import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.ui.edit.FeaturesType

class CropFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
            MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

    /**
     * By default the picker is opened for all feature types with a pick count of one.
     */
    fun actionGlobalPickerFragment(
      feature: FeaturesType = FeaturesType.All,
      pickCount: Int = 1,
      splicType: Int = 0,
      splicThemeId: Int = 0,
    ): NavDirections = MobileNavigationDirections.actionGlobalPickerFragment(feature, pickCount,
            splicType, splicThemeId)

    fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment()
  }
}
