/*
 * Builds the NavDirections used to leave the pay screen. The only local action goes to the privacy
 * screen and carries an integer "action" argument. The global actions are passed on to
 * MobileNavigationDirections, so callers can reach every destination through this one class.
 */
package com.selvarex.ps.user.pay

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.ui.edit.FeaturesType

class PayFragmentDirections private constructor() {
  private data class ActionPayFragmentToPrivacyFragment(
    val action: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_payFragment_to_privacyFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The argument is always written under the key "action", even when it keeps its default of
        // 0.
        result.putInt("action", this.action)
        return result
      }
  }

  companion object {
    fun actionPayFragmentToPrivacyFragment(action: Int = 0): NavDirections =
        ActionPayFragmentToPrivacyFragment(action)

    /**
     * Global actions add no logic here and pass their arguments on unchanged.
     */
    fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
        MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

    fun actionGlobalPickerFragment(
      feature: FeaturesType = FeaturesType.All,
      pickCount: Int = 1,
      splicType: Int = 0,
      splicThemeId: Int = 0
    ): NavDirections =
        MobileNavigationDirections.actionGlobalPickerFragment(feature, pickCount, splicType,
        splicThemeId)

    fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment()
  }
}
