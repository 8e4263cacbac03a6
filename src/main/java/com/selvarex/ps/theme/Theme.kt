package com.selvarex.ps.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val primaryColor = Color(0xFF3D6BF5)
val md_theme_dark_primary = Color(0xFFB3C5FF)
val surfaceColor = Color(0xFFF1F3F8)
val BackgroundColor = Color(0xFFF7F7F7)

/** The app's Material theme around every Compose screen. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = primaryColor, surface = surfaceColor, background = BackgroundColor),
        content = content,
    )
}
