/*
 * Holds this screen's navigation arguments and converts them to and from a Bundle using the keys
 * "origin" and "singleFeature". origin is required, and singleFeature defaults to false.
 */
package com.selvarex.ps.ui.style

import android.os.Bundle
import androidx.navigation.NavArgs

data class StyleFragmentArgs(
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
        fun fromBundle(bundle: Bundle): StyleFragmentArgs {
            // The class loader is set on the bundle before any value is read.
            bundle.setClassLoader(StyleFragmentArgs::class.java.classLoader)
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
            // An absent key yields false, the same as the constructor default.
            if (bundle.containsKey("singleFeature")) {
                __singleFeature = bundle.getBoolean("singleFeature")
            } else {
                __singleFeature = false
            }
            return StyleFragmentArgs(__origin, __singleFeature)
        }
    }
}
