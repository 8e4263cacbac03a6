/*
 * Holds one reusable no-argument composable lambda that draws a black back-arrow icon, with its
 * accessibility description read from a string resource.
 */
package com.selvarex.ps.widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.selvarex.ps.R

object WidgetsKt {
    val `lambda-1`: @Composable() (() -> Unit) = @Composable {
        // The auto-mirrored variant flips horizontally in right-to-left layouts, so the arrow
        // always points toward "back".
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.icon),
            tint = Color.Black
        )
    }
}
