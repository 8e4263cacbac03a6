/*
 * Holds the picker's four navigation arguments and turns them into a Bundle and back under the
 * keys feature, pickCount, splicType and splicThemeId. toBundle writes each field, and fromBundle
 * reads each key, falling back to the constructor's defaults when a key is absent. A bundle from
 * toBundle therefore reads back as an equal object whenever the feature was written.
 */
package com.selvarex.ps.ui.picker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selvarex.ps.ui.edit.FeaturesType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class PickerFragmentArgs(
        val feature: FeaturesType = FeaturesType.All,
        val pickCount: Int = 1,
        val splicType: Int = 0,
        val splicThemeId: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The feature is stored as Parcelable or as Serializable, whichever FeaturesType
        // implements; if it implements neither, no feature key is written and fromBundle falls
        // back to All.
        if (Parcelable::class.java.isAssignableFrom(FeaturesType::class.java)) {
            result.putParcelable("feature", this.feature as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeaturesType::class.java)) {
            result.putSerializable("feature", this.feature as Serializable)
        }
        result.putInt("pickCount", this.pickCount)
        result.putInt("splicType", this.splicType)
        result.putInt("splicThemeId", this.splicThemeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickerFragmentArgs {
            // Sets the class loader so the stored feature can be unmarshalled from the bundle.
            bundle.classLoader = PickerFragmentArgs::class.java.classLoader
            val __feature : FeaturesType
            if (bundle.containsKey("feature")) {
                if (Parcelable::class.java.isAssignableFrom(FeaturesType::class.java) ||
                        Serializable::class.java.isAssignableFrom(FeaturesType::class.java)) {
                    // A key that is present but holds null throws IllegalArgumentException instead
                    // of taking the default.
                    __feature = bundle.get("feature") as FeaturesType?
                            ?: throw IllegalArgumentException("Argument \"feature\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(FeaturesType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __feature = FeaturesType.All
            }
            val __pickCount : Int
            if (bundle.containsKey("pickCount")) {
                // Example: a bundle holding only pickCount 9 gives feature All, pickCount 9,
                // splicType 0 and splicThemeId 0.
                __pickCount = bundle.getInt("pickCount")
            } else {
                __pickCount = 1
            }
            val __splicType : Int
            if (bundle.containsKey("splicType")) {
                __splicType = bundle.getInt("splicType")
            } else {
                __splicType = 0
            }
            val __splicThemeId : Int
            if (bundle.containsKey("splicThemeId")) {
                __splicThemeId = bundle.getInt("splicThemeId")
            } else {
                __splicThemeId = 0
            }
            return PickerFragmentArgs(__feature, __pickCount, __splicType, __splicThemeId)
        }
    }
}
