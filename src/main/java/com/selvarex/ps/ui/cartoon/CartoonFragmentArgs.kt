/*
 * Carries the cartoon screen's navigation arguments, an image path named origin and a
 * singleFeature flag, and converts them to and from a Bundle. toBundle and fromBundle use the same
 * keys, "origin" and "singleFeature", so a round trip gives back equal values.
 */
package com.selvarex.ps.ui.cartoon

import android.os.Bundle
import androidx.navigation.NavArgs

data class CartoonFragmentArgs(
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
        fun fromBundle(bundle: Bundle): CartoonFragmentArgs {
            bundle.classLoader = CartoonFragmentArgs::class.java.classLoader
            // origin has no fallback, so a missing key or a null value throws
            // IllegalArgumentException, while a missing singleFeature key falls back to false, the
            // same as the constructor default.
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
            return CartoonFragmentArgs(__origin, __singleFeature)
        }
    }
}
