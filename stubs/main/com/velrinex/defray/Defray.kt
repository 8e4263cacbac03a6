// Stand-in for the unserved Defray login and pay SDK.
package com.velrinex.defray

import android.content.Context

object Defray {
    fun init(context: Context, channel: String, appId: String) {}
}
