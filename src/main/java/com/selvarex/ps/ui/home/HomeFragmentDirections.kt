/*
 * Builds the navigation moves available from the home screen, each as a NavDirections that pairs
 * an action id with an argument Bundle. The private data classes pack their fields into that
 * Bundle, moves without arguments use ActionOnlyNavDirections, and global moves delegate to
 * MobileNavigationDirections. The private constructor leaves the companion functions as the only
 * way to get these objects.
 */
package com.selvarex.ps.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.ui.edit.FeaturesType
import java.io.Serializable

class HomeFragmentDirections private constructor() {
  private data class ActionNavigationHomeToPickerFragment(
    val feature: FeaturesType = FeaturesType.All,
    val pickCount: Int = 1,
    val splicType: Int = 0,
    val splicThemeId: Int = 0
  ) : NavDirections {
    /**
     * A new Bundle is built on each access, so edits to a returned Bundle never reach this object.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The feature value is stored as Parcelable if FeaturesType implements it, else as
      // Serializable, and if neither applies the key is left out.
      if (Parcelable::class.java.isAssignableFrom(FeaturesType::class.java)) {
        result.putParcelable("feature", this.feature as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FeaturesType::class.java)) {
        result.putSerializable("feature", this.feature as Serializable)
      }
      result.putInt("pickCount", this.pickCount)
      result.putInt("splicType", this.splicType)
      result.putInt("splicThemeId", this.splicThemeId)
      return result
    }

    override val actionId: Int get() = R.id.action_navigation_home_to_pickerFragment
  }

  private data class ActionNavigationHomeToPrivacyFragment(
    val action: Int = 0
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("action", this.action)
      return result
    }

    override val actionId: Int get() = R.id.action_navigation_home_to_privacyFragment
  }

  companion object {
    /**
     * The defaults match the data class, so a bare call builds feature All, pickCount 1, and
     * splicType and splicThemeId 0.
     */
    fun actionNavigationHomeToPickerFragment(
      feature: FeaturesType = FeaturesType.All,
      pickCount: Int = 1,
      splicType: Int = 0,
      splicThemeId: Int = 0
    ): NavDirections = ActionNavigationHomeToPickerFragment(feature, pickCount, splicType,
        splicThemeId)

    fun actionNavigationHomeToSplicingLayoutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_splicingLayoutFragment)

    fun actionNavigationHomeToPrivacyFragment(action: Int = 0): NavDirections =
        ActionNavigationHomeToPrivacyFragment(action)

    fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
        MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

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
