/*
 * Gathers the global navigation actions available from the cut-out screen; each one delegates to
 * MobileNavigationDirections with unchanged arguments, and the private constructor leaves the
 * companion functions as the only entry points.
 */
package com.selvarex.ps.ui.cut

import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.ui.edit.FeaturesType

class CutOutFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
        MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

    /**
     * Callers that omit arguments get the All feature type, a pick count of 1, and splicType and
     * splicThemeId of 0.
     */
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
