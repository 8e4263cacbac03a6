package com.selvarex.ps.tools

import android.content.Context
import android.provider.Settings

object MathUtils {
    var uuId = ""
    /**
     * Reads ANDROID_ID once into uuId; later calls reuse it while it is non-blank.
     */
    fun getBlueId(context: Context): String {
        if (uuId.isBlank()) {
            uuId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
        return uuId
    }
}
