/*
 * Forwards each navigation action to the matching global action in MobileNavigationDirections, so
 * the preview screen can build NavDirections without defining actions of its own.
 */
package com.selvarex.ps.ui.preview

import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.ui.edit.FeaturesType

class PreviewFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
        MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

    /**
     * Defaults pass FeaturesType.All, a pick count of 1 and zero for both splic values.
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
