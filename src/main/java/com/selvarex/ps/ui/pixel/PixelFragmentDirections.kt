/*
 * Lists the navigation actions reachable from the pixel screen; each one only forwards its
 * arguments to the matching MobileNavigationDirections call.
 */
package com.selvarex.ps.ui.pixel

import androidx.navigation.NavDirections

import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.ui.edit.FeaturesType

/**
 * Generated class from Navigation Xml (Actions)
 */
class PixelFragmentDirections private constructor() {
    /**
     * The constructor is private, so these companion functions are the only entry point. The
     * picker defaults are all features, one pick, and splicType and splicThemeId of 0.
     */
    companion object {
        /**
        * Arguments: [cachePicture]
        * ActionId: actionGlobalPreviewFragment
        */
        fun actionGlobalPreviewFragment(cachePicture :String): NavDirections =
        MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture)

        /**
        * Arguments: [feature], [pickCount], [splicType], [splicThemeId]
        * ActionId: actionGlobalPickerFragment
        */
        fun actionGlobalPickerFragment(feature:FeaturesType = FeaturesType.All,pickCount:Int = 1,splicType:Int = 0,splicThemeId:Int = 0): NavDirections =
        MobileNavigationDirections.actionGlobalPickerFragment(feature,pickCount,splicType,splicThemeId)

        /**
        * ActionId: actionGlobalPayFragment
        */
        fun actionGlobalPayFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalPayFragment()

    }
}
