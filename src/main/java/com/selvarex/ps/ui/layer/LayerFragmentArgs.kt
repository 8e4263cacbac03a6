/*
 * Carries the three navigation arguments of the layer screen and converts them to and from a
 * Bundle under the keys origin, layerType and singleFeature. toBundle writes them, and fromBundle
 * reads them back, rejecting a missing or null origin or layerType and falling back to false when
 * singleFeature is absent.
 */
package com.selvarex.ps.ui.layer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class LayerFragmentArgs(
    val origin: String,
    val layerType: Layer,
    val singleFeature: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("origin", origin)
        // Layer is an enum, and every Java enum is Serializable but not Parcelable, so this check
        // fails and the Serializable branch below stores the value.
        if (Parcelable::class.java.isAssignableFrom(Layer::class.java)) {
            result.putParcelable("layerType", layerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Layer::class.java)) {
            result.putSerializable("layerType", layerType as Serializable)
        } else {
            throw UnsupportedOperationException(
                Layer::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putBoolean("singleFeature", singleFeature)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LayerFragmentArgs {
            // Sets the class loader before any read so that the stored Layer value can be resolved
            // when the bundle is unparceled.
            bundle.apply { classLoader = LayerFragmentArgs::class.java.classLoader }
            if (!bundle.containsKey("origin")) {
                throw IllegalArgumentException(
                    "Required argument \"origin\" is missing and does not have an android:defaultValue"
                )
            }
            val origin = bundle.getString("origin") ?: throw IllegalArgumentException(
                "Argument \"origin\" is marked as non-null but was passed a null value."
            )
            if (!bundle.containsKey("layerType")) {
                throw IllegalArgumentException(
                    "Required argument \"layerType\" is missing and does not have an android:defaultValue"
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(Layer::class.java) &&
                !Serializable::class.java.isAssignableFrom(Layer::class.java)
            ) {
                throw UnsupportedOperationException(
                    Layer::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Reads the raw value and casts it back to Layer; a stored null is rejected here, and
            // a value of another type fails the cast.
            val layerType = bundle.get("layerType") as Layer? ?: throw IllegalArgumentException(
                "Argument \"layerType\" is marked as non-null but was passed a null value."
            )
            val singleFeature =
                if (bundle.containsKey("singleFeature")) bundle.getBoolean("singleFeature") else false
            return LayerFragmentArgs(origin, layerType, singleFeature)
        }
    }
}
