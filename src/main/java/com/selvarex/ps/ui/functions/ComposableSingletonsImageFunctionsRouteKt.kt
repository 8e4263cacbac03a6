/*
 * Holds one composable lambda, created once with the object, that fills a button row with a fixed
 * text label.
 */
package com.selvarex.ps.ui.functions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsImageFunctionsRouteKt {
    internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "取消")
    }
}
