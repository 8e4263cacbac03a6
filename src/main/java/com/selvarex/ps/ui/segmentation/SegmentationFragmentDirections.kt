/*
 * Outgoing navigation helpers that forward each call unchanged to the matching global action in
 * MobileNavigationDirections. The private constructor leaves only the companion functions usable.
 */
package com.selvarex.ps.ui.segmentation

import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.ui.edit.FeaturesType

/**
 * 出参
 */
class SegmentationFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
        MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

    /**
     * By default the picker opens with FeaturesType.All, one picture to pick, and both splic
     * values set to 0.
     */
    fun actionGlobalPickerFragment(
      feature: FeaturesType = FeaturesType.All,
      pickCount: Int = 1,
      splicType: Int = 0,
      splicThemeId: Int = 0
    ): NavDirections =
        MobileNavigationDirections.actionGlobalPickerFragment(feature, pickCount, splicType, splicThemeId)

    fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment()
  }
}
