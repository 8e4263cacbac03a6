/*
 * Carries the filter screen's navigation arguments. toBundle writes origin and singleFeature under
 * fixed string keys, and fromBundle reads them back under the same keys, so the two methods must
 * stay in step.
 */
package com.selvarex.ps.ui.filter

import android.os.Bundle
import androidx.navigation.NavArgs

data class FilterFragmentArgs(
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
        fun fromBundle(bundle: Bundle): FilterFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = FilterFragmentArgs::class.java.classLoader
            val __origin : String?
            if (bundle.containsKey("origin")) {
                __origin = bundle.getString("origin")
                if (__origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing or null origin fails here, while a missing singleFeature falls back to
                // false below, matching the constructor default.
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            val __singleFeature : Boolean
            if (bundle.containsKey("singleFeature")) {
                __singleFeature = bundle.getBoolean("singleFeature")
            } else {
                __singleFeature = false
            }
            return FilterFragmentArgs(__origin, __singleFeature)
        }
    }
}
