/*
 * Holds the cut-out screen's navigation arguments and converts them to and from a Bundle under the
 * keys origin and singleFeature.
 */
package com.selvarex.ps.ui.cut

import android.os.Bundle
import androidx.navigation.NavArgs

data class CutOutFragmentArgs(
  val origin: String,
  val singleFeature: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("origin", this.origin)
    __result.putBoolean("singleFeature", this.singleFeature)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CutOutFragmentArgs {
      bundle.setClassLoader(CutOutFragmentArgs::class.java.classLoader)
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
      // For example, a bundle that holds only origin yields singleFeature false, so saving returns
      // to the previous screen instead of opening the preview.
      if (bundle.containsKey("singleFeature")) {
        __singleFeature = bundle.getBoolean("singleFeature")
      } else {
        __singleFeature = false
      }
      return CutOutFragmentArgs(__origin, __singleFeature)
    }
  }
}
