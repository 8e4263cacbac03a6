/*
 * Carries the preview screen's single required string argument to and from a Bundle under the key
 * cachePicture.
 */
package com.selvarex.ps.ui.preview

import android.os.Bundle
import androidx.navigation.NavArgs

data class PreviewFragmentArgs(
  val cachePicture: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cachePicture", this.cachePicture)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PreviewFragmentArgs {
      bundle.classLoader = PreviewFragmentArgs::class.java.classLoader
      val __cachePicture : String?
      if (bundle.containsKey("cachePicture")) {
        __cachePicture = bundle.getString("cachePicture")
        if (__cachePicture == null) {
          throw IllegalArgumentException("Argument \"cachePicture\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cachePicture\" is missing and does not have an android:defaultValue")
      }
      return PreviewFragmentArgs(__cachePicture)
    }
  }
}
