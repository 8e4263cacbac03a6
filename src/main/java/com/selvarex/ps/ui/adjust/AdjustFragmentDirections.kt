/*
 * Exposes the global navigation actions to the adjust screen, and each one passes its arguments
 * unchanged to MobileNavigationDirections. By default the picker action uses FeaturesType.All and
 * a pickCount of 1, and sets splicType and splicThemeId to zero.
 */
package com.selvarex.ps.ui.adjust

import androidx.navigation.NavDirections

import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.ui.edit.FeaturesType

class AdjustFragmentDirections private constructor() {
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
        pickCount,
        splicType,
        splicThemeId)

    fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment()
  }
}
