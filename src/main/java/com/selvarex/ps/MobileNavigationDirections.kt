/*
 * Pairs each global navigation action id with the argument Bundle its destination reads. The
 * concrete direction types are private, so callers reach them only through the companion
 * factories, which repeat the same defaults. MainActivity calls the picker factory with no
 * arguments, which sends every default.
 */
package com.selvarex.ps

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvarex.ps.ui.edit.FeaturesType
import java.io.Serializable

class MobileNavigationDirections private constructor() {
  private data class ActionGlobalPreviewFragment(
    val cachePicture: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_global_previewFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The key "cachePicture" has to match the argument name the destination reads.
      result.putString("cachePicture", this.cachePicture)
      return result
    }
  }

  private data class ActionGlobalPickerFragment(
    val feature: FeaturesType = FeaturesType.All,
    val pickCount: Int = 1,
    val splicType: Int = 0,
    val splicThemeId: Int = 0
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_global_pickerFragment

    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // FeaturesType is checked at runtime. If it is neither Parcelable nor Serializable, no
      // "feature" key is put in the Bundle.
      if (Parcelable::class.java.isAssignableFrom(FeaturesType::class.java)) {
        result.putParcelable("feature", this.feature as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FeaturesType::class.java)) {
        result.putSerializable("feature", this.feature as Serializable)
      }
      // With all defaults, the Bundle holds pickCount 1, splicType 0 and splicThemeId 0.
      result.putInt("pickCount", this.pickCount)
      result.putInt("splicType", this.splicType)
      result.putInt("splicThemeId", this.splicThemeId)
      return result
    }
  }

  companion object {
    fun actionGlobalPreviewFragment(cachePicture: String): NavDirections =
        ActionGlobalPreviewFragment(cachePicture)

    fun actionGlobalPickerFragment(
      feature: FeaturesType = FeaturesType.All,
      pickCount: Int = 1,
      splicType: Int = 0,
      splicThemeId: Int = 0
    ): NavDirections = ActionGlobalPickerFragment(feature, pickCount, splicType, splicThemeId)

    /**
     * This action takes no arguments, so the plain ActionOnlyNavDirections is enough.
     */
    fun actionGlobalPayFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_payFragment)
  }
}
