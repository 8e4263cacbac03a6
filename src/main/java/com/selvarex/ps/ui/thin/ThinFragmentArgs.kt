/*
 * Holds this screen's navigation arguments and converts them to and from a Bundle under the keys
 * "origin" and "singleFeature". `origin` is required and must be non-null. `singleFeature` is
 * optional and falls back to false both in the constructor and when read from a Bundle, so a round
 * trip through toBundle and fromBundle yields equal values.
 */
package com.selvarex.ps.ui.thin

import android.os.Bundle
import androidx.navigation.NavArgs

data class ThinFragmentArgs(
  val origin: String,
  val singleFeature: Boolean = false
) : NavArgs {
  @Suppress("CanBeVal", "UNCHECKED_CAST")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("origin", this.origin)
    result.putBoolean("singleFeature", this.singleFeature)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ThinFragmentArgs {
      bundle.classLoader = ThinFragmentArgs::class.java.classLoader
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
        __singleFeature = false
      }
      return ThinFragmentArgs(__origin, __singleFeature)
    }
  }
}
