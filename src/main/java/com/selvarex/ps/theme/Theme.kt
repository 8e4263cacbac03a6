package com.selvarex.ps.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val md_theme_dark_primary = Color(0xFFB3C5FF)

/** The app's Material theme around every Compose screen. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = primaryColor, background = BackgroundColor),
        content = content,
    )
}
