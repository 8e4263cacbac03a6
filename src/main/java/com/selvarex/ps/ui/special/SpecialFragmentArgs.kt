/*
 * Carries the special screen's navigation arguments: toBundle writes origin and singleFeature
 * under fixed string keys and fromBundle reads those same keys back, so the key names in both must
 * stay in step.
 */
package com.selvarex.ps.ui.special

import android.os.Bundle
import androidx.navigation.NavArgs

data class SpecialFragmentArgs(
        val origin: String,
        val singleFeature: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("origin", this.origin)
        result.putBoolean("singleFeature", this.singleFeature)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecialFragmentArgs {
            // Points the bundle at this class's loader before any value is read.
            bundle.classLoader = SpecialFragmentArgs::class.java.classLoader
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
            // An absent singleFeature falls back to false, matching the constructor default.
            if (bundle.containsKey("singleFeature")) {
                __singleFeature = bundle.getBoolean("singleFeature")
            } else {
                __singleFeature = false
            }
            return SpecialFragmentArgs(__origin, __singleFeature)
        }
    }
}
