/*
 * Carries the adjust screen's navigation arguments and converts them to and from a Bundle under
 * the keys origin and singleFeature. origin is required and cannot be null, so fromBundle throws
 * IllegalArgumentException when it is missing or null. singleFeature falls back to false.
 */
package com.selvarex.ps.ui.adjust

import android.os.Bundle

import androidx.navigation.NavArgs

data class AdjustFragmentArgs(
  val origin: String,
  val singleFeature: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("origin", this.origin)
    result.putBoolean("singleFeature", this.singleFeature)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AdjustFragmentArgs {
      bundle.setClassLoader(AdjustFragmentArgs::class.java.classLoader)
      val __origin : String?
      if (bundle.containsKey("origin")) {
        __origin = bundle.getString("origin")
        // containsKey is also true for a key stored with an explicit null, so null needs its own
        // check.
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
      return AdjustFragmentArgs(__origin,
          __singleFeature)
    }
  }
}
