/*
 * Lists the global navigation actions reachable from the about screen, each one forwarded to
 * MobileNavigationDirections. The private constructor leaves the companion functions as the only
 * way in.
 */
package com.selvarex.ps.ui.mine

import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.ui.edit.FeaturesType

class AboutFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
        MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

    fun actionGlobalPickerFragment(
      feature: FeaturesType = FeaturesType.All,
      pickCount: Int = 1,
      splicType: Int = 0,
      splicThemeId: Int = 0
    ): NavDirections = MobileNavigationDirections.actionGlobalPickerFragment(feature,
        pickCount, splicType, splicThemeId)

    fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment()
  }
}
