/*
 * Carries the crop screen's navigation arguments, a required origin string and an optional
 * singleFeature flag, and converts them to and from a Bundle under the keys "origin" and
 * "singleFeature".
 */
package com.selvarex.ps.ui.crop

import android.os.Bundle
import androidx.navigation.NavArgs

data class CropFragmentArgs(
  val origin: String,
  val singleFeature: Boolean = false,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("origin", this.origin)
    result.putBoolean("singleFeature", this.singleFeature)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CropFragmentArgs {
      bundle.classLoader = CropFragmentArgs::class.java.classLoader
      val __origin : String?
      if (bundle.containsKey("origin")) {
        __origin = bundle.getString("origin")
        if (__origin == null) {
          throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
      }
      val __singleFeature : Boolean
      if (bundle.containsKey("singleFeature")) {
        __singleFeature = bundle.getBoolean("singleFeature")
      } else {
        // An absent singleFeature falls back to false, the same as the constructor default.
        __singleFeature = false
      }
      return CropFragmentArgs(__origin, __singleFeature)
    }
  }
}
