/*
 * Returns fixed ad unit ID strings for splash and banner ads.
 */
package com.selvarex.ps.ad

object AdManager {

    fun getSplashAdUnitId(): String {
        return "YOUR_SPLASH_AD_UNIT_ID"
    }

    val bannerAdUnitId: String
        get() {
        return "YOUR_BANNER_AD_UNIT_ID"
    }
}
