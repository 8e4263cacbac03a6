/*
 * Caches the device's Settings.Secure ANDROID_ID in blueId, and reads it again only while the
 * cached value is blank.
 */
package com.velrinex.backend.api.net

import android.content.Context
import android.provider.Settings

object MathUtils {
    var blueId: String=""
    fun getBlueId(context: Context): String {
        if (blueId.isBlank()){
            blueId = Settings.Secure.getString(context.contentResolver , Settings.Secure.ANDROID_ID)
        }
        return  blueId
    }
}
