/*
 * Holds the segmentation screen's navigation arguments and converts them to and from a Bundle
 * under the keys "origin" and "singleFeature". The origin path is required. singleFeature falls
 * back to false.
 */
package com.selvarex.ps.ui.segmentation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * 入参
 * origin 入参图片的路径
 * singleFeature 是否为单独功能入口
 */
data class SegmentationFragmentArgs(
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
        fun fromBundle(bundle: Bundle): SegmentationFragmentArgs {
            // The bundle's class loader is set before any values are read from it.
            bundle.setClassLoader(SegmentationFragmentArgs::class.java.classLoader)
            // If origin is missing, or present but null, an IllegalArgumentException is thrown.
            val __origin : String?
            if (bundle.containsKey("origin")) {
                __origin = bundle.getString("origin")
                if (__origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            // An absent key yields false, the same as the constructor default.
            val __singleFeature : Boolean = if (bundle.containsKey("singleFeature")) {
                bundle.getBoolean("singleFeature")
            } else {
                false
            }
            return SegmentationFragmentArgs(__origin, __singleFeature)
        }
    }
}
