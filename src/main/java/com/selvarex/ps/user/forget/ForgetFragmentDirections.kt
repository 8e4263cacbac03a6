/*
 * Exposes the app's global navigation actions for this fragment by forwarding each call unchanged
 * to MobileNavigationDirections; the private constructor leaves only the companion functions
 * usable.
 */
package com.selvarex.ps.user.forget

import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.ui.edit.FeaturesType

class ForgetFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
        MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

    /**
     * Callers that omit arguments get FeaturesType.All, a pickCount of 1 and 0 for both splic
     * values.
     */
    fun actionGlobalPickerFragment(
      feature: FeaturesType = FeaturesType.All,
      pickCount: Int = 1,
      splicType: Int = 0,
      splicThemeId: Int = 0
    ): NavDirections = MobileNavigationDirections.actionGlobalPickerFragment(feature, pickCount,
        splicType, splicThemeId)

    fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment()
  }
}
