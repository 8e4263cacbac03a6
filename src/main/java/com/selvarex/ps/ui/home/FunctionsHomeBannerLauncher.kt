/*
 * Lets coroutine code trigger banner tap handling. Each launch call builds a new banner action
 * from the shared Ref holders and suspends until that action has run on Dispatchers.Main.
 */
package com.selvarex.ps.ui.home

import android.content.Context
import com.selvarex.ps.navigation.AppNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class FunctionsHomeBannerLauncher(
    private val isSkip: Ref.BooleanRef,
    private val packageName: Ref.ObjectRef<String?>,
    private val context: Context,
    private val navigator: AppNavigator,
) {

    // Runs the banner action on the main thread.
    suspend fun launch() {
        withContext(Dispatchers.Main) {
            FunctionsHomeBannerAction(isSkip, packageName, context, navigator).run()
        }
    }
}
