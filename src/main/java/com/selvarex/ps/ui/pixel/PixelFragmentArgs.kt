/*
 * Holds this screen's navigation arguments, a required origin path and a singleFeature flag
 * defaulting to false, and converts them to and from a Bundle using those same key names, which
 * must match on both sides.
 */
package com.selvarex.ps.ui.pixel

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Generated class from navigation args.
 */
data class PixelFragmentArgs(
    val origin :String,
    val singleFeature: Boolean = false
    ) :NavArgs {

    fun toBundle (): Bundle = Bundle().apply {
        putString("origin", origin)
        putBoolean("singleFeature", singleFeature)
    }
    
    companion object {
        /**
        * Creates a [PixelFragmentArgs] object from bundle
        * It checks the argument types of Navargs [bundle]
        */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PixelFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = PixelFragmentArgs::class.java.classLoader
           var origin :String? = null
           var singleFeature :Boolean = false

    
    
            // A missing key or a null value both throw IllegalArgumentException, so origin is
            // never null afterwards.
            if (bundle.containsKey("origin")) {
                origin = bundle.getString("origin")
                    ?: throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"origin\" is missing " +
                    "and does not have an android:defaultValue")
            // An absent key yields false, matching the constructor default.
            if (bundle.containsKey("singleFeature")) {
                singleFeature = bundle.getBoolean("singleFeature")
            } else singleFeature = false

            return PixelFragmentArgs(origin = origin,singleFeature = singleFeature)
        }
    }
}
