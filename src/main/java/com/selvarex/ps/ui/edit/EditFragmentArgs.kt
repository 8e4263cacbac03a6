/*
 * Carries the one required "origin" string for the edit screen. It packs the string into a Bundle
 * under the key "origin" and reads it back, and fromBundle throws IllegalArgumentException when
 * that key is missing.
 */
package com.selvarex.ps.ui.edit

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * 功能描述：Arguments
 */
data class EditFragmentArgs(val origin: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("origin", origin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFragmentArgs {
            bundle.classLoader = EditFragmentArgs::class.java.classLoader
            val __origin : String?
            if (bundle.containsKey("origin")) {
                __origin = bundle.getString("origin")
                // A key that is present but holds null is rejected the same way as a missing key,
                // so the constructor never receives null.
                if (__origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            return EditFragmentArgs(__origin)
        }
    }
}
