/*
 * Offers the global preview, picker and payment actions from this screen by delegating to
 * MobileNavigationDirections. The picker defaults are feature All, pickCount 1, splicType 0 and
 * splicThemeId 0, and the private constructor leaves only the companion functions in use.
 */
package com.selvarex.ps.ui.style

import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.ui.edit.FeaturesType

class StyleFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
        MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

    public fun actionGlobalPickerFragment(
      feature: FeaturesType = FeaturesType.All,
      pickCount: Int = 1,
      splicType: Int = 0,
      splicThemeId: Int = 0
    ): NavDirections = MobileNavigationDirections.actionGlobalPickerFragment(feature, pickCount,
        splicType, splicThemeId)

    public fun actionGlobalPayFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalPayFragment()
  }
}
