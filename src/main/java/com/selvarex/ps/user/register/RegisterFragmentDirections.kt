/*
 * Builds NavDirections for the actions that leave the register screen. Only the privacy action is
 * defined locally, and it packs its Int into a Bundle under the key "action". The global preview,
 * picker and pay actions delegate to MobileNavigationDirections with the same defaults.
 */
package com.selvarex.ps.user.register

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.ui.edit.FeaturesType

/**
 * The private constructor means it is used only through the companion's factory functions.
 */
class RegisterFragmentDirections private constructor() {
  /**
   * As a data class, two directions with the same action compare equal.
   */
  private data class ActionRegisterFragmentToPrivacyFragment(
    val action: Int = 0
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_registerFragment_to_privacyFragment

    /**
     * A new Bundle is built on every read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("action", this.action)
        return result
      }
  }

  companion object {
    fun actionRegisterFragmentToPrivacyFragment(action: Int = 0): NavDirections =
        ActionRegisterFragmentToPrivacyFragment(action)

    fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
        MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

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
