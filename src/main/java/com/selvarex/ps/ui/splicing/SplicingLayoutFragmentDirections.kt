/*
 * Builds the NavDirections used by the layout screen: a local action to the picker that carries
 * four arguments, and global actions that forward to MobileNavigationDirections. The private
 * constructor leaves the companion functions as the only entry points. Each call returns a new
 * action object, and its arguments Bundle is rebuilt on every read.
 */
package com.selvarex.ps.ui.splicing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.ui.edit.FeaturesType
import java.io.Serializable

class SplicingLayoutFragmentDirections private constructor() {
    /**
     * Being a data class, two actions with equal arguments compare equal.
     */
    private data class ActionSplicingLayoutFragmentToPickerFragment
        (
        val feature: FeaturesType = FeaturesType.All,
        val pickCount: Int = 1,
        val splicType: Int = 0,
        val splicThemeId: Int = 0
    ) :
        NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // FeaturesType is stored through whichever interface it implements, checked
                // Parcelable first; if it implements neither, the feature key is left out of the
                // Bundle.
                if (Parcelable::class.java.isAssignableFrom(FeaturesType::class.java)) {
                    result.putParcelable("feature", this.feature as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FeaturesType::class.java)) {
                    result.putSerializable("feature", this.feature as Serializable)
                }
                // These key strings must match the argument names the picker destination declares.
                result.putInt("pickCount", this.pickCount)
                result.putInt("splicType", this.splicType)
                result.putInt("splicThemeId", this.splicThemeId)
                return result
            }

        // Tells the NavController which graph action to run with these arguments.
        override val actionId: Int
            get() = R.id.action_splicingLayoutFragment_to_pickerFragment
    }

    companion object {
        /**
         * Defaults mirror the data class, so omitted parameters give feature All, one picture,
         * splice type 0 and theme 0.
         */
        fun actionSplicingLayoutFragmentToPickerFragment(
            feature: FeaturesType = FeaturesType.All,
            pickCount: Int = 1,
            splicType: Int = 0,
            splicThemeId: Int = 0,
        ): NavDirections =
            ActionSplicingLayoutFragmentToPickerFragment(feature, pickCount, splicType, splicThemeId)

        /**
         * The global actions add no logic of their own; they forward to the graph-wide directions
         * so this screen can reach those destinations.
         */
        fun actionGlobalPreviewFragment(
            cachePicture: String,
        ): NavDirections = MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

        fun actionGlobalPickerFragment(
            feature: FeaturesType = FeaturesType.All,
            pickCount: Int = 1,
            splicType: Int = 0,
            splicThemeId: Int = 0,
        ): NavDirections = MobileNavigationDirections.actionGlobalPickerFragment(
            feature,
            pickCount,
            splicType,
            splicThemeId
        )

        fun actionGlobalPayFragment(): NavDirections = MobileNavigationDirections.actionGlobalPayFragment()
    }
}
