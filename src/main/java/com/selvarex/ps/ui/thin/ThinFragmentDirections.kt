/*
 * Exposes this fragment's navigation targets as static factories. Each one forwards unchanged to
 * the matching global action in MobileNavigationDirections. The private constructor leaves the
 * companion functions as the only entry points.
 */
package com.selvarex.ps.ui.thin

import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.ui.edit.FeaturesType

class ThinFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
        MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

    /**
     * With no arguments, this picks one item of FeaturesType.All, with splicType and splicThemeId
     * both 0.
     */
    fun actionGlobalPickerFragment(
      feature: FeaturesType = FeaturesType.All,
      pickCount: Int = 1,
      splicType: Int = 0,
      splicThemeId: Int = 0
    ): NavDirections = MobileNavigationDirections.actionGlobalPickerFragment(feature, pickCount, splicType,
        splicThemeId)

    fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment()
  }
}
