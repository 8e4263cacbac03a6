/*
 * Handles a home banner tap. When the shared skip flag is set, it opens the store details page for
 * the shared package name; otherwise it navigates to image editing with ProcessType.None. The flag
 * and name are Ref holders that are read when run is called, so changes made after construction
 * are still seen.
 */
package com.selvarex.ps.ui.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.evrimex.imageedit.edit.state.ProcessType
import com.selvarex.ps.navigation.AppNavigator
import kotlin.jvm.internal.Ref

class FunctionsHomeBannerAction(
    private val isSkip: Ref.BooleanRef,
    private val packageName: Ref.ObjectRef<String?>,
    private val context: Context,
    private val navigator: AppNavigator,
) {
    fun run() {
        if (isSkip.element) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=${packageName.element}")
                })
            } catch (_: ActivityNotFoundException) {
                Log.e("handle", "No application found to handle this action.")
            }
        } else {
            navigator.navigateToImageEdit(ProcessType.None)
        }
    }
}

internal fun handleSkipResult(
    isSkip: Ref.BooleanRef,
    packageName: Ref.ObjectRef<String?>,
    context: Context,
    navigator: AppNavigator,
) = FunctionsHomeBannerAction(isSkip, packageName, context, navigator).run()
