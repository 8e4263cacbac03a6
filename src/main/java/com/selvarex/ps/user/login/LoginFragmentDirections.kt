/*
 * Builds the NavDirections the login screen uses. One action carries an int argument for the
 * privacy screen, two carry none, and the global actions are forwarded to
 * MobileNavigationDirections.
 */
package com.selvarex.ps.user.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.ui.edit.FeaturesType

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class LoginFragmentDirections private constructor() {
  private data class ActionLoginFragmentToPrivacyFragment(
    val action: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginFragment_to_privacyFragment

    /**
     * Builds a new Bundle on each read and stores action under the key "action".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("action", this.action)
        return result
      }
  }

  public companion object {
    public fun actionLoginFragmentToPrivacyFragment(action: Int = 0): NavDirections =
        ActionLoginFragmentToPrivacyFragment(action)

    /**
     * Actions without arguments use ActionOnlyNavDirections, whose argument bundle is empty.
     */
    public fun actionLoginFragmentToRegisterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment)

    public fun actionLoginFragmentToForgetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgetFragment)

    public fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
        MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

    /**
     * Defaults select FeaturesType.All, a pick count of 1, and 0 for both splic values.
     */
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
