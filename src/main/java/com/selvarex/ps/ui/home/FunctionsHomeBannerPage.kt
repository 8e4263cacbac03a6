/*
 * Builds a pager page lambda that draws the banner image at the page index and, on tap, copies two
 * data store values into the caller's refs before calling handleSkipResult. The refs are mutable
 * holders the caller owns, so the values written here stay visible to it after the click returns.
 */
package com.selvarex.ps.ui.home

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.dataStore
import com.selvarex.ps.navigation.AppNavigator
import androidx.datastore.preferences.core.edit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Page content of the home banner pager: tapping a page reads the skip settings
// from the data store and then continues on the main thread.
internal fun FunctionsHomeBannerPage(
    context: Context,
    isSkip: Ref.BooleanRef,
    packageName: Ref.ObjectRef<String?>,
    navigator: AppNavigator,
    imageResList: List<Int>,
): @Composable PagerScope.(Int) -> Unit = { index ->
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Each tap starts a fresh IO scope that composition does not cancel, so the work
                // keeps running even if the page leaves the screen.
                CoroutineScope(Dispatchers.IO).launch {
                    // The values are read inside edit, and the !! throws if either key is unset.
                    context.dataStore.edit { preferences ->
                        isSkip.element = preferences[PreferencesKeys.SKIP_SWITCH]!!
                        packageName.element = preferences[PreferencesKeys.PACKAGE_NAME]!!

                        // handleSkipResult runs while the edit block is still open, after both
                        // refs are set.
                        withContext(Dispatchers.Main) {
                            handleSkipResult(isSkip, packageName, context, navigator)
                        }
                    }
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        BannerGradientImage(
            painterResource(imageResList[index]),
            Color(0xFF1D1E20),
            Modifier.fillMaxWidth()
        )
    }
}
