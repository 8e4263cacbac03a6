/*
 * Builds the NavDirections for the routes out of the profile screen. The about, feedback and login
 * actions carry no arguments and use ActionOnlyNavDirections. The privacy action passes an integer
 * through a private data class, and the global actions forward to MobileNavigationDirections.
 */
package com.selvarex.ps.ui.mine

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.ui.edit.FeaturesType

class MineFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same action value compare equal. Each read of
   * arguments builds a fresh Bundle that stores action under the key "action". So the default call
   * yields a bundle that holds action=0.
   */
  private data class ActionNavigationMineToPrivacyFragment(
    val action: Int = 0
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_navigation_mine_to_privacyFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("action", this.action)
      return result
    }
  }

  companion object {
    fun actionNavigationMineToAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_mine_to_aboutFragment)

    fun actionNavigationMineToFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_mine_to_feedbackFragment)

    fun actionNavigationMineToPrivacyFragment(action: Int = 0): NavDirections =
        ActionNavigationMineToPrivacyFragment(action)

    fun actionNavigationMineToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_mine_to_loginFragment)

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
