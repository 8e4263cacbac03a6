// Stand-in for the unserved Defray ads SDK: ads show nothing, so every ad request goes straight on.
package com.velrinex.defray

import android.content.Context
import android.view.View

object Advertisement {
    fun initial(context: Context, appId: String, appName: String) {}

    /** No ad is shown: the caller's next step runs at once. */
    fun obtainSplashAd(codeId: String, show: (View) -> Unit, next: () -> Unit) = next()
}
